/*
 * Shows the battle modes and opens the chosen one in GameBattleActivity. initViews creates the two
 * MediaPlayer instances, loads the battle list from DataUtils and builds the adapter. The
 * adapter's click callback loads a banner, logs the choice, plays the click sound and starts the
 * game screen with the item's id. onResume rereads the sound switches and starts the music,
 * onPause pauses it and onDestroy releases both players, so the players must exist before the
 * resume and click paths run.
 */
package com.evvemex.challenge.views.activities.game.battle

import android.content.Intent
import android.media.MediaPlayer
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityCategoryBattleBinding
import com.evvemex.challenge.models.BattleModel
import com.evvemex.challenge.utils.AudioUtils
import com.evvemex.challenge.utils.DataUtils
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.bases.BaseActivity
import com.module.max_configs.network.am.banners.BannerInAppAM
import com.module.max_configs.network.max.banners.BannerMAX
import com.module.max_configs.query.FirebaseQuery

class CategoryBattleActivity : BaseActivity<ActivityCategoryBattleBinding>() {
    /**
     * Holds the activity's own copy of the battles; initList empties it first, so a repeated call
     * adds no duplicates.
     */
    private var listBattle: ArrayList<BattleModel> = ArrayList()
    private var mBattleCategoryAdapter: BattleCategoryAdapter? = null
    private var isMusic = false
    private var isVolume = false
    private var musicBackground: MediaPlayer? = null
    private var mediaPlayerClickButton: MediaPlayer? = null
    override fun getLayoutActivity(): Int {
        return R.layout.activity_category_battle
    }

    override fun initViews() {
        super.initViews()
        musicBackground = MediaPlayer.create(this, R.raw.music)
        mediaPlayerClickButton = MediaPlayer.create(this, R.raw.click_botton)

        initList()
        initAdapter()
    }

    override fun onResume() {
        super.onResume()
        // The switches are reread on every resume, so a value saved while this screen was paused
        // applies on return; both default to on when never saved.
        isMusic = SharePreferUtils.getBoolean("KEY_SWITCH_MUSIC", true)
        isVolume = SharePreferUtils.getBoolean("KEY_SWITCH_CLICK", true)
        AudioUtils.startMusic(musicBackground!!, isMusic)
    }

    override fun onPause() {
        super.onPause()
        AudioUtils.pauseMusic(musicBackground!!, isMusic)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (musicBackground != null) {
            musicBackground!!.release()

        }
        if (mediaPlayerClickButton != null) {
            mediaPlayerClickButton!!.release()
        }
    }


    private fun initList() {
        listBattle.clear()
        listBattle.addAll(DataUtils.listGameBattle())
    }

    private fun initAdapter() {
        // The callback receives the tapped item: its name becomes part of the logged label, and
        // its id is the only value passed to the next screen.
        mBattleCategoryAdapter = BattleCategoryAdapter(this) {
            // The banner network is chosen on each tap from the FirebaseQuery flag, before the
            // game screen starts.
            if (FirebaseQuery.getIsAdmobMaxBanner(this))
                BannerMAX.getInstance().loadBanner(this)
            else BannerInAppAM.getInstance().loadBanner(this)
            logEventsScreen(
                "event_screen_game_battle", "CLICK_BATTLE_" + it.name
            )

            AudioUtils.startMediaClickButton(
                mediaPlayerClickButton!!,
                isVolume
            )

            val intent = Intent(
                this, GameBattleActivity::class.java
            )
            intent.putExtra("KEY_THUMB_BATTLE_GAME", it.id)
            startActivity(intent)
        }
        mBinding.rcvCate.adapter = mBattleCategoryAdapter
        mBattleCategoryAdapter?.setShowAds(false)
        mBattleCategoryAdapter?.clearData()
        mBattleCategoryAdapter?.submitData(listBattle)
        // Ads are turned back on only for lists of more than two battles.
        if (listBattle.size > 2) {
            mBattleCategoryAdapter?.setShowAds(true)
        }
    }


    override fun onClickViews() {
        super.onClickViews()

        mBinding.btnBack.setOnClickListener {
            AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
            finish()
        }
    }
}
