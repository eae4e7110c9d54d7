/*
 * Shows the color-game themes and opens the chosen one in GameColorActivity by its index.
 * initViews creates the background and click players, fills the theme list from DataUtils, wires
 * ColorCategoryAdapter and requests a collapsible native ad. The adapter reports taps as
 * zero-based theme indexes with the ad row already taken out. The lifecycle callbacks start, pause
 * and release the music as on the battle screen, and the sound switches are reread on each resume.
 */
package com.evvemex.challenge.views.activities.game.color

import android.content.Intent
import android.media.MediaPlayer
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityCategoryColorBinding
import com.evvemex.challenge.models.ThumbColorModel
import com.evvemex.challenge.utils.AudioUtils
import com.evvemex.challenge.utils.DataUtils
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.bases.BaseActivity
import com.module.max_configs.network.am.natives.admob.NativeCollapseAM

class CategoryColorActivity : BaseActivity<ActivityCategoryColorBinding>() {
    /**
     * Filled by initData, which clears it first so a second call does not append a duplicate set.
     */
    private var listCategory: ArrayList<ThumbColorModel> = ArrayList()
    private var mColorCategoryAdapter: ColorCategoryAdapter? = null
    private var isMusic = false
    private var isVolume = false
    private var musicBackground: MediaPlayer? = null
    private var mediaPlayerClickButton: MediaPlayer? = null
    override fun getLayoutActivity(): Int {
        return R.layout.activity_category_color
    }

    override fun initViews() {
        super.initViews()

        musicBackground = MediaPlayer.create(this, R.raw.music)
        mediaPlayerClickButton = MediaPlayer.create(this, R.raw.click_botton)

        initData()
        initAdapter()
        // The collapsible native ad is requested only here, after the adapter has been attached.
        NativeCollapseAM.getInstance().loadNativeGA(this)

    }

    override fun onResume() {
        super.onResume()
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
    private fun initData() {
        listCategory.clear()
        listCategory.addAll(DataUtils.getListThumbColor())
    }

    private fun initAdapter() {
        mColorCategoryAdapter = ColorCategoryAdapter(this) {
            // The logged label is one-based: a tap on the first theme, index 0, logs
            // CLICK_COLOR_1.
            logEventsScreen(
                "event_screen_game_color", "CLICK_COLOR_" + (it + 1)
            )
            AudioUtils.startMediaClickButton(
                mediaPlayerClickButton!!,
                isVolume
            )
            val intent = Intent(this, GameColorActivity::class.java)
            // The extra stays zero-based, so GameColorActivity receives 0 for the first theme.
            intent.putExtra("KEY_ITEM_GAME_COLOR", it)
            startActivity(intent)
        }
        mBinding.rcvThumb.adapter = mColorCategoryAdapter
        // submitData and setShowAds post to the main thread in call order, so the final
        // setShowAds(true) runs after the list is filled. With three themes, the ad sits between
        // the first and second.
        mColorCategoryAdapter?.setShowAds(false)
        // clearData acts at once, so the list shows no rows until the posted submitData runs;
        // setShowAds(false) just above returns immediately when ads are already off.
        mColorCategoryAdapter?.clearData()
        mColorCategoryAdapter?.submitData(listCategory)
        if (listCategory.size > 2) {
            mColorCategoryAdapter?.setShowAds(true)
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
