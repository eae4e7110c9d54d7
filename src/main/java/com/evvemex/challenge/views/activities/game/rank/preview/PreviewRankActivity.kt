/*
 * Plays a recorded clip whose path arrives in the launching intent, shows a banner ad, and
 * forwards the same path and start value to the result screen. initViews reads the extras into
 * pathVideo and pos. Each onResume builds a fresh ExoPlayer on pathVideo, onPause pauses it and
 * onDestroy releases it. The Next button passes both values on through OpenUtils.startShowInter,
 * while the back button finishes this screen.
 */
package com.evvemex.challenge.views.activities.game.rank.preview

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityPreviewRankBinding
import com.evvemex.challenge.utils.OpenUtils
import com.evvemex.challenge.views.activities.game.time.ResultTimeWarpActivity
import com.evvemex.challenge.views.bases.BaseActivity
import com.evvemex.challenge.views.bases.ext.goneView
import com.module.max_configs.network.am.banners.BannerInApp2AM
import com.module.max_configs.network.am.banners.BannerInAppAM
import com.module.max_configs.network.max.banners.BannerMAX
import com.module.max_configs.query.FirebaseQuery

class PreviewRankActivity : BaseActivity<ActivityPreviewRankBinding>() {
    /**
     * Path of the clip, taken from the PATH_IMAGE_TIME_WARP extra; it keeps its initial value when
     * that extra is missing.
     */
    private var pathVideo : String= ""
    /**
     * Value of the START_FROM_GAME extra, with a default of 0; this screen does nothing with it
     * except pass it on unchanged through the Next button.
     */
    private var pos = 0

    override fun getLayoutActivity(): Int = R.layout.activity_preview_rank

    override fun initViews() {
        super.initViews()
        initAds()
        val intentReceiver = intent  // Receive Intent

        if (intentReceiver != null) {

            if (intentReceiver.hasExtra("PATH_IMAGE_TIME_WARP")) {
                pathVideo = intentReceiver.getStringExtra("PATH_IMAGE_TIME_WARP").toString()

                Log.e("TAGRECORD", "initViews: $pathVideo")
            }
            if (intentReceiver.hasExtra("START_FROM_GAME")) {
                pos = intentReceiver.getIntExtra("START_FROM_GAME", 0)
            }
        }
    }

    private fun initAds() {
        // With the flag set, MAX is tried first and the second AdMob banner is the fallback.
        // Otherwise only the first AdMob banner is tried. In both cases the container is hidden
        // when no source can show.
        if (FirebaseQuery.getIsAdmobMaxBanner(this)) {
            if (BannerMAX.getInstance().hasShowAds(this)) {
                BannerMAX.getInstance().showAds(mBinding.lnBanner)
            } else if (BannerInApp2AM.getInstance().hasShowAds(this)) {
                BannerInApp2AM.getInstance().showAds(this, mBinding.lnBanner)
            } else {
                goneView(mBinding.lnBanner)
            }
        } else {
            if (BannerInAppAM.getInstance().hasShowAds(this)) {
                BannerInAppAM.getInstance().showAds(this, mBinding.lnBanner)
            } else {
                goneView(mBinding.lnBanner)
            }
        }
    }

    /**
     * Null until the first onResume, replaced on each resume and set back to null in onDestroy.
     */
    private var player: ExoPlayer? = null

    override fun onResume() {
        super.onResume()
        setupVideoPlayer(pathVideo)
    }

    override fun onPause() {
        super.onPause()
        // The clip stops behind another screen; onResume builds the player again.
        player?.pause()
    }


    private fun setupVideoPlayer(videoPath : String) {
        // Release the player from an earlier resume before building a new one
        player?.stop()
        player?.release()
        // A new player is bound to the view and given a new media item each time, so the clip
        // starts again from the beginning after every resume.
        player = ExoPlayer.Builder(this).build()
        mBinding.videoView.player = player

        val uri = Uri.parse(videoPath)
        val mediaItem = MediaItem.fromUri(uri)
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.play()
    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding.btnBack.setOnClickListener {
            this@PreviewRankActivity.finish()
        }

        mBinding.btnNext.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("START_FROM_GAME", pos)
            bundle.putString("PATH_IMAGE_TIME_WARP", pathVideo)
            OpenUtils.startShowInter(
                this@PreviewRankActivity,
                ResultTimeWarpActivity::class.java,
                bundle,
                false,
                true
            )
        }
    }



    override fun onDestroy() {
        // Releasing before super and then clearing the field leaves no reference to a released
        // player.
        player?.stop()
        player?.release()
        player = null
        super.onDestroy()
    }


    override fun onBackPressed() {

    }

}
