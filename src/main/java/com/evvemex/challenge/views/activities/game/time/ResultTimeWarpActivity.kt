/*
 * Shows a finished time-warp result whose file path arrives as an intent extra. A path ending in
 * .mp4 plays in an ExoPlayer view, and any other path loads into an image view through Glide.
 * initViews reads the path, creates the VideoSaver and requests its permissions, loads a native
 * ad, and fills a list of face-thumb themes whose clicks open PrepareActivity. Each onResume
 * chooses the preview again and rebuilds the player, onPause pauses it, and onDestroy releases it.
 * The buttons go home behind an interstitial, write a video to the gallery, or share the file.
 */
package com.evvemex.challenge.views.activities.game.time

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityResultTimeWarpBinding
import com.evvemex.challenge.functions.VideoSaver
import com.evvemex.challenge.models.GameModel
import com.evvemex.challenge.utils.DataUtils
import com.evvemex.challenge.utils.FileUtils
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.activities.game.face.prepare.PrepareActivity
import com.evvemex.challenge.views.activities.main.MainActivity
import com.evvemex.challenge.views.bases.BaseActivity
import com.evvemex.challenge.views.bases.ext.showToastByString
import com.evvemex.challenge.views.bases.ext.visibleView
import com.module.max_configs.network.am.inters.IntersInAppAM
import com.module.max_configs.network.am.natives.admob.NativeCenterAM
import com.module.max_configs.network.am.natives.admob.NativeCollapseAM
import com.module.max_configs.network.max.inters.InterInAppMAX
import com.module.max_configs.network.max.natives.NativeCenterMAX
import com.module.max_configs.query.FirebaseQuery
import java.io.File
import java.io.IOException

class ResultTimeWarpActivity : BaseActivity<ActivityResultTimeWarpBinding>() {
    private var mResultCategoryAdapter: ResultCategoryAdapter? = null
    private val listTheme: ArrayList<GameModel> = arrayListOf()
    /**
     * Set only from the PATH_IMAGE_TIME_WARP extra, and its suffix decides between the video and
     * image branches in onResume and in the save and share buttons.
     */
    private var pathImage: String = ""
    /**
     * Replaced by a new instance on each resume that shows a video, and released in onDestroy; it
     * stays null while an image is shown.
     */
    private var player: ExoPlayer? = null
    /**
     * Assigned in initViews before any click listener can run, so saveVideo always finds it
     * initialised.
     */
    private lateinit var videoSaver: VideoSaver

    override fun initViews() {
        super.initViews()
        val intentExtra = intent
        if (intentExtra != null) {
            if (intentExtra.hasExtra("PATH_IMAGE_TIME_WARP")) {
                // toString() turns a missing value into the text "null", which has no .mp4 suffix,
                // so it takes the image branch.
                pathImage = intentExtra.getStringExtra("PATH_IMAGE_TIME_WARP").toString()
            }
            // Khởi tạo videoSaver trong initViews nhưng không làm gì thêm
            videoSaver = VideoSaver(this)

            // Kiểm tra nếu chưa có quyền thì chỉ yêu cầu cấp quyền
            if (!videoSaver.hasRequiredPermissions()) {
                // Asks for the permissions VideoSaver reports as missing under request code 16;
                // initViews carries on without waiting for the answer.
                requestPermissions(VideoSaver.PERMISSIONS_REQUIRED, 16)
            }
        }

        // A remote flag picks which ad network loads the centre native ad.
        if (FirebaseQuery.getIsAdmobMaxNative(this)) {
            NativeCenterMAX.getInstance().loadNativeCenterMAX(this)
        } else {
            NativeCenterAM.getInstance().loadNativeGA(this)
        }
        initAdapter()
        initList()

    }

    private fun initAdapter() {
        // A tapped theme opens PrepareActivity with a total of 1 and the model's id as the
        // position.
        mResultCategoryAdapter = ResultCategoryAdapter(this) { model: GameModel ->
            val intentPrepare = Intent(this, PrepareActivity::class.java)
            intentPrepare.putExtra("KEY_SEND_TOTAL", 1)
            intentPrepare.putExtra("KEY_SEND_POS", model.id)
            startActivity(intentPrepare)

        }
        mBinding.rcvViral.adapter = mResultCategoryAdapter
    }

    private fun initList() {
        // Clearing first means repeated calls replace the list instead of appending duplicates.
        listTheme.clear()
        listTheme.addAll(DataUtils.getListFaceThumb(0))
        // Set the initial ad visibility state to false
        mResultCategoryAdapter?.apply {
            // Ads stay off while the data is submitted and are enabled only for three or more
            // themes: 3 items turns them on, and 2 keeps them off.
            setShowAds(false)
            clearData()
            submitData(listTheme)
            // Set the ad visibility to true if there are more than two items in the list
            if (listTheme.size > 2) {
                setShowAds(true)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a video restarts from the beginning with a fresh player
        // each time the screen comes back.
        if (checkMP4Extension(pathImage)) {
            mBinding.videoView.visibleView()
            setupVideoPlayer(pathImage)
        } else {
            mBinding.imgPreview.visibleView()
            Glide.with(this).load(pathImage).into(mBinding.imgPreview)
        }
    }

    // The video stops while another screen covers this one; onResume starts it again.
    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    private fun setupVideoPlayer(videoPath: String) {
        // Release the player from a previous resume before creating a new one
        player?.stop()
        player?.release()
        player = ExoPlayer.Builder(this).build()
        // Binding the view to the new player lets the prepared media render into it.
        mBinding.videoView.player = player

        val uri = Uri.parse(videoPath)
        val mediaItem = MediaItem.fromUri(uri)
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.play()
    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding.btnHome.setOnClickListener {
            logEventsScreen("event_screen_result", "CLICK_HOME")
            val intent = Intent(this, MainActivity::class.java)
            // Clearing the task leaves MainActivity as the only screen, so back cannot return
            // here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Navigation waits for the interstitial callback; only the AdMob branch also loads the
            // collapsible native ad before finishing.
            if (FirebaseQuery.getIsAdmobMaxInter(this)) {
                InterInAppMAX.getInstance().showInterstitial(this) {
                    startActivity(intent)
                    SharePreferUtils.putBoolean("CLICK_HOME", true)
                    finish()
                }
            } else {
                IntersInAppAM.getInstance().showIntersInScreen(this) {
                    startActivity(intent)
                    SharePreferUtils.putBoolean("CLICK_HOME", true)
                    NativeCollapseAM.getInstance().loadNativeGA(this)
                    finish()
                }
            }
        }
        mBinding.btnSave.setOnClickListener {
            logEventsScreen("event_screen_result", "CLICK_SAVE")
            // Only .mp4 results go through VideoSaver; other paths just show the image-saved
            // message.
            if (checkMP4Extension(pathImage)) {
                saveVideo(File(pathImage))
            } else {
                showToastByString(getString(R.string.image_saved_successfully))
            }
        }

        mBinding.btnShare.setOnClickListener {
            logEventsScreen("event_screen_result", "CLICK_SHARE")
            if (checkMP4Extension(pathImage)) {
                FileUtils.shareVideo(this, pathImage)
            } else {
                FileUtils.shareImage(this, pathImage)
            }
        }
    }

    /**
     * With an empty body and no call to super, the back button does nothing here, so Home is the
     * way out.
     */
    override fun onBackPressed() {

    }

    private fun checkMP4Extension(fileName: String): Boolean {
        return fileName.endsWith(".mp4", ignoreCase = true)
    }

    override fun getLayoutActivity(): Int {
        return R.layout.activity_result_time_warp

    }

    private fun saveVideo(cacheFile: File) {
        try {
            // The millisecond timestamp gives each saved copy a distinct file name.
            val outputFileName = "Face_Challenge_${System.currentTimeMillis()}.mp4"

            val success = videoSaver.saveVideoToGallery(cacheFile, outputFileName)

            if (success) {
                Toast.makeText(
                    this,
                    getString(R.string.video_saved_successfully),
                    Toast.LENGTH_SHORT
                ).show()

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
        } catch (se: SecurityException) {
            Toast.makeText(this, getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        // The player is released before super.onDestroy and then nulled, so no later call can
        // touch a released instance.
        player?.stop()
        player?.release()
        player = null
        super.onDestroy()
    }
}
