/*
 * Shows a vertical pager of face-game themes for one game type, with two native-ad pages slotted
 * in, and launches the chosen game. initViews runs initData before initAdapter, so listTheme is
 * filled from the intent before it is handed to PrepareAdapter. initAdapter also turns the
 * incoming list index into a pager page. Each Try Now press turns the current page back into a
 * list index and sends it on with the game type.
 */
package com.evvemex.challenge.views.activities.game.face.prepare

import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.util.Log
import androidx.viewpager2.widget.ViewPager2
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityPrepareBinding
import com.evvemex.challenge.models.GameModel
import com.evvemex.challenge.utils.AudioUtils
import com.evvemex.challenge.utils.DataUtils
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.activities.game.face.GameFaceEmojiShakeActivity
import com.evvemex.challenge.views.activities.game.face.GameFaceShakeActivity
import com.evvemex.challenge.views.activities.game.rank.GameRankActivity
import com.evvemex.challenge.views.bases.BaseActivity
import com.module.max_configs.network.am.natives.admob.NativeCollapseAM
import com.module.max_configs.network.am.natives.admob.NativeFullInAppAM
import com.module.max_configs.network.max.natives.NativeFullInAppMAX

class PrepareActivity : BaseActivity<ActivityPrepareBinding?>() {

    /**
     * Game type from KEY_SEND_TOTAL. It stays 0 when the intent lacks that extra, which routes
     * clicks to GameRankActivity.
     */
    private var total: Int = 0
    /**
     * List index to open on, with ad pages not counted.
     */
    private var posList: Int = 0
    /**
     * Whether the click sound plays. It is refreshed in every onResume.
     */
    private var isVolume = false
    private var mediaPlayerClickButton: MediaPlayer? = null

    override fun getLayoutActivity(): Int = R.layout.activity_prepare
    private var mPrepareAdapter: PrepareAdapter? = null

    private val listTheme = ArrayList<GameModel>()

    override fun initViews() {
        super.initViews()
        mediaPlayerClickButton = MediaPlayer.create(this, R.raw.click_botton)
        initAds()
        initData()
        initAdapter()
    }

    private fun initAdapter() {
        mPrepareAdapter = PrepareAdapter(this) {
            // Map the pager page back to the list index, skipping the ad pages at 2 and 5
            val pos = if (mBinding!!.vpPreview.currentItem in 3..4) {
                // Pages 3 and 4 sit after one ad page, so page 4 gives index 3. Ad pages have no
                // button and never reach here.
                mBinding!!.vpPreview.currentItem - 1
            } else if (mBinding!!.vpPreview.currentItem > 5) {
                // Past both ad pages, page 6 gives index 4.
                mBinding!!.vpPreview.currentItem - 2
            } else {
                mBinding!!.vpPreview.currentItem
            }
            AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
            // Type 0 opens the rank game, 4 the emoji shake game and any other value the face
            // shake game. Each gets the same type and index.
            when (total) {
                0 -> {
                    startActivity(Intent(this, GameRankActivity::class.java).also {
                        it.putExtra("KEY_SEND_TOTAL", total)
                        it.putExtra("KEY_SEND_POS", pos)
                    })
                }
                4 -> { // game emoji
                    startActivity(Intent(this, GameFaceEmojiShakeActivity::class.java).also {
                        it.putExtra("KEY_SEND_TOTAL", total)
                        it.putExtra("KEY_SEND_POS", pos)
                    })
                }
                else -> {
                    startActivity(Intent(this, GameFaceShakeActivity::class.java).also {
                        it.putExtra("KEY_SEND_TOTAL", total)
                        it.putExtra("KEY_SEND_POS", pos)
                    })
                }
            }
        }
        mPrepareAdapter!!.submitData(listTheme)
        mBinding!!.vpPreview.adapter = mPrepareAdapter
        mBinding!!.vpPreview.apply {
            offscreenPageLimit = 1
            orientation = ViewPager2.ORIENTATION_VERTICAL
        }
        Log.e("TAG", "initAdapter: posList: $posList")
        // Map the list index to the pager page, accounting for the ad pages at 2 and 5
        val pos = when(posList) {
            in 0 .. 1 -> {
                posList
            }
            in 2 .. 3 -> {
                posList + 1
            }
            else -> {
                // Index 4 and up skip both ad pages, so index 4 becomes page 6, the inverse of the
                // click mapping.
                posList + 2
            }
        }
        // Delayed because submitData applies the list in a posted main-thread task, and jumping
        // earlier would find an empty pager.
        Handler().postDelayed({ mBinding!!.vpPreview.setCurrentItem(pos, false) }, 300)
    }

    private fun initData() {
        intent?.let {
            if (it.hasExtra("KEY_SEND_TOTAL")) {
                total = it.getIntExtra("KEY_SEND_TOTAL", 1)
            }
            if (it.hasExtra("KEY_SEND_POS")) {
                posList = it.getIntExtra("KEY_SEND_POS", 0)
            }

            listTheme.clear()
            listTheme.addAll(DataUtils.getListFaceThumb(total))
            // Empty models fill slots 2 and 5, which the adapter binds as ad pages by position
            // alone. The second insert counts the first, so the thumb list needs at least four
            // entries or add(5) throws.
            listTheme.add(2, GameModel())
            listTheme.add(5, GameModel())
        }
    }

    private fun initAds() {
        NativeCollapseAM.getInstance().loadNativeGA(this)
    }

    override fun onResume() {
        super.onResume()
        // Read on each resume, so a change to the click-sound switch applies on returning here.
        isVolume = SharePreferUtils.getBoolean("KEY_SWITCH_CLICK", true)
    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding!!.btnBack.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        mediaPlayerClickButton?.release()
        // Drops the full-screen native ads used by the ad pages, then starts loading a fresh MAX
        // one.
        NativeFullInAppAM.getInstance().setNull()
        NativeFullInAppMAX.getInstance().setNull()
        NativeFullInAppMAX.getInstance().loadNativeMax(this)
        super.onDestroy()
    }
}
