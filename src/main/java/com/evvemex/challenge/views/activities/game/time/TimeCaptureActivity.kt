/*
 * Runs a timed photo game over a live camera preview while the preview is recorded to an MP4 and
 * an optional song loops. The start button checks permissions, then startRecord starts the song
 * and the video snapshot and opens the first 3-2-1 countdown. Each countdown ends in a still
 * snapshot, and onPictureTaken crops the part lying under the current slot into that slot before
 * the next countdown begins. currentSection is shared by both steps and indexes the four slots and
 * their countdown labels in step. The stop button stops the video, and onVideoTaken then opens the
 * preview screen with the saved path.
 */
package com.evvemex.challenge.views.activities.game.time

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityTimeCaptureBinding
import com.evvemex.challenge.utils.AudioUtils
import com.evvemex.challenge.utils.FileUtils
import com.evvemex.challenge.utils.OpenUtils
import com.evvemex.challenge.utils.PermissionUtils
import com.evvemex.challenge.utils.REQUEST_CODE_CAMERA
import com.evvemex.challenge.utils.REQUEST_CODE_RECORD_AUDIO
import com.evvemex.challenge.utils.REQUEST_CODE_STORAGE_PERMISSION
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.activities.game.rank.preview.PreviewRankActivity
import com.evvemex.challenge.views.bases.BaseActivity
import com.evvemex.challenge.views.bases.ext.replaceFragment2
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.visibleView
import com.evvemex.challenge.views.dialogs.ConfirmBackDialog
import com.evvemex.challenge.views.fragments.song.SoundFragment
import com.module.max_configs.network.am.banners.BannerInAppAM
import com.module.max_configs.network.am.natives.admob.NativeCollapseAM
import com.module.max_configs.network.max.banners.BannerMAX
import com.module.max_configs.query.FirebaseQuery
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer

class TimeCaptureActivity : BaseActivity<ActivityTimeCaptureBinding>(),
    EasyPermissions.PermissionCallbacks, SoundFragment.OnClickSongListener {
    private var shuffleTimer: Timer? = null
    private var countDownTimer: CountDownTimer? = null
    // 0 = front, 1 = back
    private var mFacing = 0
    private var isVolume: Boolean = false
    private var isMusic: Boolean = false
    private var isStarted: Boolean = false
    /**
     * True from the moment a video snapshot is requested until it is stopped; the back dialog and
     * onDestroy use it to stop the camera and delete the unfinished file.
     */
    var isRecord = false
    private var resolutionX = 1080
    private var resolutionY = 1920
    /**
     * Path of the current recording: set from createOutputFile when recording starts, then set
     * again from the VideoResult.
     */
    var pathSave: String = ""
    private val listSong = arrayListOf<String>()
    /**
     * Path of the chosen song; an empty string means no music, and playAudio returns at once for
     * it.
     */
    private var pathCurrent = ""
    private val mSoundFragment = SoundFragment()
    /**
     * Replaced with a fresh, unprepared player after every stop, so it stays non-null for the !!
     * uses in onResume and onPause.
     */
    private var musicBackground: MediaPlayer? = null
    private var mediaPlayerClickButton: MediaPlayer? = null
    /**
     * listPicture and listTextCount are parallel: index i pairs slot i with its countdown label,
     * and currentSection picks both.
     */
    private val listPicture = arrayListOf<AppCompatImageView>()
    private val listTextCount = arrayListOf<TextView>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Slot being filled next, 0 to 3 during a run; it is reset to 0 by startRecord and after the
     * fourth slot.
     */
    private var currentSection = 0
    private var isSwitching = false

    /**
     * initFirst must run first because it creates musicBackground, and initList must fill the slot
     * lists before any countdown indexes them.
     */
    override fun initViews() {
        super.initViews()
        initFirst()
        initAds()
        initList()
        checkPermissionCamera()
        setUpAudio()
    }

    /**
     * Without permission the camera listener is not added until the grant returns through
     * onPermissionsGranted.
     */
    private fun checkPermissionCamera() {
        if (PermissionUtils.hasCamera(this@TimeCaptureActivity)) {
            initCamera()
        } else {
            PermissionUtils.requestCamera(
                this@TimeCaptureActivity,
                "Please turn on Camera permission to use function"
            )
        }
    }

    private fun initFirst() {
        musicBackground = MediaPlayer()
        mSoundFragment.setOnclickListener(this)
        mediaPlayerClickButton = MediaPlayer.create(this, R.raw.click_botton)
    }

    /**
     * The order of the four bindings here is the order in which slots are filled.
     */
    private fun initList() {
        listPicture.clear()
        listPicture.addAll(
            arrayListOf(
                mBinding.image1,
                mBinding.image2,
                mBinding.image3,
                mBinding.image4
            )
        )
        listTextCount.clear()
        listTextCount.addAll(
            arrayListOf(
                mBinding.txtTimeCount1,
                mBinding.txtTimeCount2,
                mBinding.txtTimeCount3,
                mBinding.txtTimeCount4
            )
        )
    }

    private fun initCamera() {
        mBinding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // Decodes the snapshot's image bytes; the crop that follows measures it against
                // the camera view's on-screen geometry.
                val bitmapPicture =
                    BitmapFactory.decodeByteArray(result.data, 0, result.data.size)
                captureViewUnderImageView(bitmapPicture, mBinding.cameraView)
            }

            // The recorded file path is kept in pathSave and passed to the preview screen under
            // PATH_IMAGE_TIME_WARP; a clip deleted by leaving the game opens no preview.
            override fun onVideoTaken(result: VideoResult) {
                pathSave = result.file.path
                if (File(pathSave).exists()) startPreviewVideo()
            }
        })
        // Keeps the output tied to the view instead of the device's orientation, so the snapshot's
        // axes line up with the on-screen slots the crop maps from.
        mBinding.cameraView.setUseDeviceOrientation(false)
        mBinding.cameraView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself so that only the first completed layout sets the
                // resolution fields.
                mBinding.cameraView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                resolutionX = mBinding.cameraView.width
                resolutionY = mBinding.cameraView.height
            }
        })
    }

    override fun onClickViews() {
        super.onClickViews()
        actionClickController()
    }

    /**
     * Picks a random song from the app's audio folder; with no files found, pathCurrent stays
     * empty and the run is silent.
     */
    private fun setUpAudio() {
        listSong.clear()
        listSong.addAll(
            FileUtils.listFileAudio(
                FileUtils.getPathFileDir(this) + "/FaceChallenge/Audio"
            )
        )
        if (listSong.isNotEmpty()) {
            pathCurrent = listSong.random()
            mBinding.nameSong.text = File(pathCurrent).name
        }
    }

    /**
     * mFacing starts at 0, so the first press switches to the back camera and stores 1; the next
     * press goes back to front and stores 0.
     */
    private fun switchCameras() {
        isSwitching = true
        mFacing = if (mFacing == 1) {
            mBinding.cameraView.facing = Facing.FRONT
            0
        } else {
            mBinding.cameraView.facing = Facing.BACK
            1
        }
        isSwitching = false
    }

    private fun actionClickController() {
        // Confirming stops an active recording and deletes its partial file before leaving.
        mBinding.btnBack.setOnClickListener {
            ConfirmBackDialog(this@TimeCaptureActivity) {
                if (isRecord) {
                    mBinding.cameraView.stopVideo()
                    FileUtils.deleteFileCache(this@TimeCaptureActivity, pathSave)
                    isRecord = false
                }
                OpenUtils.backShowInter(this@TimeCaptureActivity)
            }.show()
        }

        mBinding.btnFlipCamera.setOnClickListener {
            switchCameras()
        }

        // The song picked in the fragment comes back through setOnClickSongListener.
        mBinding.btnSound.setOnClickListener {
            replaceFragment2(mSoundFragment, this, R.id.frameTime, "KEY_SONG_FRAGMENT")
        }

        // Clearing pathCurrent makes the next playAudio return without playing.
        mBinding.btnClose.setOnClickListener {
            mBinding.nameSong.text = "..."
            pathCurrent = ""
        }

        mBinding.btnStop.setOnClickListener {
            stopRecord()
        }

        // Read-video permission is checked before record-audio; each missing one is requested, and
        // onPermissionsGranted continues the chain.
        mBinding.btnStart.setOnClickListener {
            if (PermissionUtils.hasReadVideo(this@TimeCaptureActivity)) {
                if (PermissionUtils.hasRecordAudio(this@TimeCaptureActivity)) {
                    startRecord()
                } else {
                    PermissionUtils.requestRecordAudio(this@TimeCaptureActivity, "")
                }
            } else {
                PermissionUtils.requestReadVideo(this@TimeCaptureActivity, "")
            }
        }
    }

    /**
     * With 4000 ms and 1000 ms steps, the ticks come near 3999, 2999 and 1999 ms and show 3, 2 and
     * 1; a tick under 1000 ms gives 0 and is skipped. onFinish then hides the label and requests
     * the snapshot that onPictureTaken handles.
     */
    private fun startCountdown() {
        visibleView(listTextCount[currentSection])
        countDownTimer = object : CountDownTimer(4000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                val secondsLeft = (millisUntilFinished / 1000).toInt()
                if (secondsLeft > 0) {
                    listTextCount[currentSection].text = secondsLeft.toString()
                }
            }

            override fun onFinish() {
                goneView(listTextCount[currentSection])
                mBinding.cameraView.takePictureSnapshot()
            }
        }.start()
    }

    /**
     * The song and the video start together, and currentSection is reset before the countdown
     * reads it.
     */
    private fun startRecord() {
        isStarted = true
        viewOnStartRecord()
        playAudio(pathCurrent)
        startRecording()
        currentSection = 0
        startCountdown()
    }

    private fun viewOnStartRecord() {
        goneView(mBinding.btnStart)
        goneView(mBinding.btnSound)
        goneView(mBinding.tip)
        goneView(mBinding.btnFlipCamera)
        visibleView(mBinding.btnStop)
    }

    /**
     * Cancelling the countdown keeps a late onFinish from taking another snapshot after stopping;
     * stopVideo leads to onVideoTaken and so to the preview screen.
     */
    private fun stopRecord() {
        pauseAudio()
        mBinding.cameraView.stopVideo()
        isRecord = false
        isStarted = false
        shuffleTimer?.cancel()
        countDownTimer?.cancel()
        setTransparentView()
        viewOnStopRecord()
    }

    /**
     * A remote flag picks which banner network loads before the preview screen opens.
     */
    private fun startPreviewVideo() {
        if (FirebaseQuery.getIsAdmobMaxBanner(this)) {
            BannerMAX.getInstance().loadBanner(this@TimeCaptureActivity)
        } else {
            BannerInAppAM.getInstance().loadBanner(this@TimeCaptureActivity)
        }
        logEventsScreen("event_screen_game_battle", "BATTLE_SAVE_RECORD_TO_RESULT")
        val bundle = Bundle()
        // The preview screen receives 5 under START_FROM_GAME together with the recording path.
        bundle.putInt("START_FROM_GAME", 5)
        bundle.putString("PATH_IMAGE_TIME_WARP", pathSave)
        OpenUtils.startShowInter(
            this@TimeCaptureActivity,
            PreviewRankActivity::class.java,
            bundle,
            false,
            false
        )
    }

    /**
     * Resets every slot to the transparent drawable, so the next run starts with empty slots.
     */
    private fun setTransparentView() {
        for (view in listPicture) {
            view.setImageResource(R.drawable.bg_transparent)
        }
    }

    private fun viewOnStopRecord() {
        visibleView(mBinding.btnFlipCamera)
        visibleView(mBinding.btnSound)
        visibleView(mBinding.btnStart)
        goneView(mBinding.btnStop)
    }

    /**
     * The timestamp has one-second resolution, so two recordings started in the same second get
     * the same file name.
     */
    private fun createOutputFile(): File {
        val fileName = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val path = "${FileUtils.getPathFileDir(this)}/FaceChallenge/Record/"
        return File(path, "FaceChallenge_$fileName.mp4")
    }

    /**
     * isRecord is set only after the snapshot has been requested, so the back and destroy paths
     * see a file path already in pathSave.
     */
    private fun startRecording() {
        pathSave = createOutputFile().path
        mBinding.cameraView.takeVideoSnapshot(
            File(pathSave)
        )
        isRecord = true
    }

    /**
     * Maps the current slot onto the snapshot by subtracting the camera view's window position
     * from the slot's and scaling by the snapshot's size over the camera view's. Example: slot at
     * (100, 400), camera view at (0, 200) and a snapshot of half the view's size give a crop
     * origin of (50, 100).
     */
    private fun captureViewUnderImageView(bitmapPicture: Bitmap, containerView: View) {
        containerView.isDrawingCacheEnabled = false
        val locationImageView = IntArray(2)
        listPicture[currentSection].getLocationInWindow(locationImageView)
        val x = locationImageView[0]
        val y = locationImageView[1]

        val locationContainerView = IntArray(2)
        containerView.getLocationInWindow(locationContainerView)
        val containerX = locationContainerView[0]
        val containerY = locationContainerView[1]

        val scaleX = bitmapPicture.width.toFloat() / containerView.width
        val scaleY = bitmapPicture.height.toFloat() / containerView.height
        val cropWidth = (listPicture[currentSection].width * scaleX).toInt()
        val cropHeight = (listPicture[currentSection].height * scaleY).toInt()

        // Calculate the crop bounds
        val startX = ((x - containerX) * scaleX).toInt().coerceAtLeast(0)
        val startY = ((y - containerY) * scaleY).toInt().coerceAtLeast(0)

        // Ensure we don't exceed the bitmap bounds
        val actualCropWidth = cropWidth.coerceAtMost(bitmapPicture.width - startX)
        val actualCropHeight = cropHeight.coerceAtMost(bitmapPicture.height - startY)

        val croppedBitmap = Bitmap.createBitmap(
            bitmapPicture,
            startX,
            startY,
            actualCropWidth,
            actualCropHeight
        )

        // The cropped bitmap replaces whatever the slot showed before.
        listPicture[currentSection].setImageBitmap(croppedBitmap)
        // After slot 3 the index reaches 4, falls outside 0..3 and is reset to 0 with no new
        // countdown; recording goes on until the stop button.
        currentSection++
        if (currentSection in 0..3) {
            startCountdown()
        } else {
            currentSection = 0
        } // Move to the next section
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this@TimeCaptureActivity
        )
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // A plain denial does nothing, and the user can tap again; only a permanent denial opens
        // the system settings dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this@TimeCaptureActivity, perms)) {
            SettingsDialog.Builder(this@TimeCaptureActivity).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Each request code resumes the step that was waiting. REQUEST_CODE_CAMERA sets up the
        // camera, REQUEST_CODE_STORAGE_PERMISSION re-checks audio before starting, and
        // REQUEST_CODE_RECORD_AUDIO starts recording.
        when (requestCode) {
            REQUEST_CODE_CAMERA -> {
                initCamera()
            }

            REQUEST_CODE_STORAGE_PERMISSION -> {
                if (PermissionUtils.hasRecordAudio(this@TimeCaptureActivity)) {
                    startRecord()
                } else {
                    PermissionUtils.requestRecordAudio(this@TimeCaptureActivity, "")
                }
            }

            REQUEST_CODE_RECORD_AUDIO -> {
                startRecord()
            }
        }
    }

    /**
     * A stopped player cannot take a new data source, so the old one is released and a fresh idle
     * player is created first. Any failure is caught and printed, and recording goes on without
     * music.
     */
    private fun playAudio(filename: String) {
        if (filename == "") return
        try {
            musicBackground?.let {
                it.stop()
                it.release()
                musicBackground = MediaPlayer()
            }
            musicBackground?.setDataSource(filename)
            musicBackground?.isLooping = true
            musicBackground?.prepare()
            musicBackground?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun pauseAudio() {
        try {
            val player = musicBackground
            // Stops and swaps the player only if it is playing; otherwise the same instance is
            // kept.
            if (player != null && player.isPlaying) {
                player.stop()
                player.release()
                musicBackground = MediaPlayer()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutActivity(): Int = R.layout.activity_time_capture

    /**
     * Only the name and path are stored; the song starts with the next startRecord.
     */
    override fun setOnClickSongListener(pos: Int, name: String, path: String) {
        mBinding.nameSong.text = name
        pathCurrent = path
    }

    override fun onResume() {
        super.onResume()
        if (NativeCollapseAM.getInstance().hasShowAds(this)) {
            visibleView(mBinding.lnBanner)
            NativeCollapseAM.getInstance().showAds(this, mBinding.lnNative) {
                goneView(mBinding.lnBanner)
            }
        } else {
            goneView(mBinding.lnBanner)
            goneView(mBinding.lnNative)
        }
        try {
            // The camera opens on every resume and closes in onPause, so it is released while the
            // screen is hidden.
            mBinding.cameraView.open()
            Log.d("CameraStatus", "Camera opened successfully")
        } catch (e: Exception) {
            Log.e("CameraStatus", "Failed to open camera: ${e.message}")
        }
        // Both settings default to true when nothing has been saved.
        isMusic = SharePreferUtils.getBoolean("KEY_SWITCH_MUSIC", true)
        isVolume = SharePreferUtils.getBoolean("KEY_SWITCH_CLICK", true)
        AudioUtils.startMusic(musicBackground!!, isMusic)
    }

    override fun onPause() {
        mBinding.cameraView.close()
        super.onPause()
        AudioUtils.pauseMusic(musicBackground!!, isMusic)
    }

    override fun onDestroy() {
        musicBackground?.release()
        mediaPlayerClickButton?.release()
        // An unfinished recording is stopped and its file deleted before the camera view is
        // destroyed.
        if (isRecord) {
            mBinding.cameraView.stopVideo()
            isRecord = false
            FileUtils.deleteFileCache(this, pathSave)
        }
        mBinding.cameraView.destroy()
        NativeCollapseAM.getInstance().setNull()
        handler.removeCallbacksAndMessages("")
        super.onDestroy()
    }

    private fun initAds() {

    }

    // System back is ignored; leaving goes through the btnBack confirm dialog.
    override fun onBackPressed() {
    }

}
