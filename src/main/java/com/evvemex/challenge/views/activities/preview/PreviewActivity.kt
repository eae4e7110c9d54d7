/*
 * Shows one file from a path passed in the intent, as a looping video when the path ends in ".mp4"
 * and otherwise as an image loaded by Glide, with buttons for back, delete, save and share.
 * initViews fills the native ad container or hides it, reads the path, creates the VideoSaver and
 * asks for its permissions. The display is chosen in onResume, so it is set up again each time the
 * screen returns. The same extension test picks the branch for display, save and share.
 */
package com.evvemex.challenge.views.activities.preview

import android.widget.Toast
import com.bumptech.glide.Glide
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityPreviewBinding
import com.evvemex.challenge.functions.VideoSaver
import com.evvemex.challenge.utils.FileUtils
import com.evvemex.challenge.views.bases.BaseActivity
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.showToastByString
import com.evvemex.challenge.views.bases.ext.visibleView
import com.evvemex.challenge.views.dialogs.DeleteDialog
import com.module.max_configs.network.am.natives.admob.NativeCenterAM
import com.module.max_configs.network.am.natives.backup.NativeCenter2AM
import com.module.max_configs.network.max.natives.NativeCenterMAX
import com.module.max_configs.query.FirebaseQuery
import java.io.File
import java.io.IOException

class PreviewActivity : BaseActivity<ActivityPreviewBinding>() {
    /**
     * Stays empty when the intent has no "PATH_IMAGE_TIME_WARP" extra; an empty path fails the
     * ".mp4" test, so the image branch handles it.
     */
    var pathImage = ""
    private lateinit var videoSaver: VideoSaver

    override fun getLayoutActivity(): Int {
        return R.layout.activity_preview
    }

    override fun initViews() {
        super.initViews()
        // The remote flag picks the ad source. When it is true, the MAX source is tried first and
        // NativeCenter2AM second. When it is false, only NativeCenterAM is tried. The container is
        // hidden whenever the chosen source has nothing to show.
        if (FirebaseQuery.getIsAdmobMaxNative(this)) {
            if (NativeCenterMAX.getInstance().hasShowAds(this)) {
                NativeCenterMAX.getInstance().showAds(this, mBinding.lnNative)

            } else if (NativeCenter2AM.getInstance().hasShowAds(this)) {
                NativeCenter2AM.getInstance().showAds(this, mBinding.lnNative)

            } else {
                mBinding.lnNative.goneView()
            }
        } else {
            if (NativeCenterAM.getInstance().hasShowAds(this)) {
                NativeCenterAM.getInstance().showAds(this, mBinding.lnNative)
            } else {
                mBinding.lnNative.goneView()
            }
        }


        intent?.apply {
            if (hasExtra("PATH_IMAGE_TIME_WARP")) {
                pathImage = getStringExtra("PATH_IMAGE_TIME_WARP").toString()
            }
            videoSaver = VideoSaver(this@PreviewActivity)
            if (!videoSaver.hasRequiredPermissions()) {
                // Permissions are only requested here; request code 16 is not handled in this
                // class, so a later save may still fail and reach the SecurityException branch in
                // saveVideo.
                requestPermissions(VideoSaver.PERMISSIONS_REQUIRED, 16)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Each resume sets the video path again and calls start(), so playback begins from the
        // start after returning to the screen.
        if (checkMP4Extension(pathImage)) {
            mBinding.previewView.visibleView()
            setupVideoPlayer(pathImage)
        } else {
            mBinding.imgPreview.visibleView()
            Glide.with(this).load(pathImage).into(mBinding.imgPreview)
        }
    }


    private fun setupVideoPlayer(videoPath: String) {
        mBinding.previewView.setVideoPath(videoPath)
        // A null controller leaves the video without on-screen playback controls.
        mBinding.previewView.setMediaController(null)
        mBinding.previewView.start()
        // Calling start() again on completion makes the clip loop for as long as the screen is
        // shown.
        mBinding.previewView.setOnCompletionListener {
            mBinding.previewView.start()
        }
    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding.btnBack.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        mBinding.btnDelete.setOnClickListener {
            // The cache file is deleted only from the dialog's confirm callback, and the screen
            // closes right after with the same slide animation as the back button.
            DeleteDialog(this@PreviewActivity) {
                FileUtils.deleteFileCache(this, pathImage)
                finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }.show()
        }
        mBinding.btnSave.setOnClickListener {
            if (checkMP4Extension(pathImage)) {
                saveVideo(File(pathImage))
            } else {
                showToastByString(getString(R.string.image_saved_successfully))
            }
        }

        mBinding.btnShare.setOnClickListener {
            if (checkMP4Extension(pathImage)) {
                FileUtils.shareVideo(this, pathImage)
            } else {
                FileUtils.shareImage(this, pathImage)
            }
        }

    }

    /**
     * The test is case-insensitive, so "clip.MP4" counts as video, but "clip.mp4.tmp" does not.
     */
    private fun checkMP4Extension(fileName: String): Boolean {
        return fileName.endsWith(".mp4", ignoreCase = true)
    }

    private fun saveVideo(cacheFile: File) {
        try {
            // The millisecond timestamp gives each save its own gallery name, so repeated saves of
            // the same clip do not share a name.
            val fileName = "Face_Challenge_" + System.currentTimeMillis() + ".mp4"
            // A false return and a thrown IOException show different messages; a SecurityException
            // gets its own permission message.
            if (videoSaver.saveVideoToGallery(cacheFile, fileName)) {
                Toast.makeText(this, getString(R.string.video_saved_successfully), Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.faild_to_save_video),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, getString(R.string.error_saving_video), Toast.LENGTH_SHORT).show()
        } catch (e: SecurityException) {
            Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        // Only the NativeCenterAM instance is cleared here, before the superclass teardown.
        NativeCenterAM.getInstance().setNull()
        super.onDestroy()
    }

}
