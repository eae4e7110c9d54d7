/*
 * Builds a time-warp scan picture from the camera. While a capture runs, a picture snapshot is
 * requested every 5 ms. Each snapshot that arrives while no earlier frame is still being processed
 * gives up one strip, lineResolution pixels thick at offset lineCount, which is drawn at the same
 * offset into resultBitmap. The offset then advances on the main thread, a preview with a scan
 * line is shown, and once the offset reaches the view height (vertical) or width (horizontal)
 * capture stops and the done layout appears. The finished picture is saved as a PNG under
 * Pictures, asking for image permission first when needed, and the result screen then opens with
 * the saved path.
 */
package com.evvemex.challenge.views.activities.game.time

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityLevalTimeWarpBinding
import com.evvemex.challenge.utils.AudioUtils
import com.evvemex.challenge.utils.PermissionUtils
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.bases.BaseActivity
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.showToastByString
import com.evvemex.challenge.views.bases.ext.visibleView
import com.module.max_configs.network.interfaces.resultNative
import com.module.max_configs.network.max.natives.NativeInAppMAX
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.ArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements EasyPermissions callbacks so that a refused image permission can lead the user to the
 * system settings dialog.
 */
@SuppressLint("CustomSplashScreen")
class LevelTimeWarpActivity : BaseActivity<ActivityLevalTimeWarpBinding>(),
    EasyPermissions.PermissionCallbacks {
    /**
     * Background music player, created in initViews, started and paused with the activity and
     * released in onDestroy.
     */
    private var musicBackground: MediaPlayer? = null
    private var mediaPlayerClickButton: MediaPlayer? = null
    /**
     * Main-looper handler that runs the repeating snapshot requests, so removing its callbacks
     * ends the capture loop.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Keeps the snapshot loop in capturePhoto running; cleared only by stopCapture.
     */
    private var isCapturing = false
    /**
     * Set on the main thread before a frame is processed and cleared in invokeOnCompletion, which
     * can run on an IO thread, so it is volatile to make the reset visible across threads.
     */
    @Volatile
    private var isProcessing = false

    // 1 = back camera, 0 = front camera
    var mFacing = 1

    /**
     * Gates processCapturedImage: snapshots are used only while this is true.
     */
    var capture = false
    /**
     * Set and cleared again inside switchCameras, so it is false outside that call.
     */
    var isSwitching = false
    var isFilter = false
    /**
     * Marks a save that waits for image permission; onResume finishes that save once the
     * permission is held.
     */
    var isPermission = false
    /**
     * Path of the last saved image, handed to the result screen.
     */
    var pathSave = ""

    private var isMusic = false
    private var isVolume = false

    /**
     * Allocated in initViews with the resolution values current at that moment, together with
     * tempCanvas.
     */
    private var tempBitmap: Bitmap? = null
    private var tempCanvas: Canvas? = null

    enum class CAPTURE_MODE { PHOTO, GIF }

    enum class WARP_DIRECTION { VERTICAL, HORIZONTAL }

    var captureMode = CAPTURE_MODE.PHOTO
    var warpDirection = WARP_DIRECTION.VERTICAL

    var frameRate = 200
    var lineCount = 0
    /**
     * Thickness in pixels of each strip; startCapture sets it to 5.
     */
    var lineResolution = 1

    /**
     * Defaults that the first global layout replaces with the camera view's size; frames,
     * resultBitmap and the end check all use these values.
     */
    var resolutionX = 1080
    var resolutionY = 1920
    var resultBitmap: Bitmap? = null
    var resultBitmapList: MutableList<Bitmap>? = null

    var subBitmap: Bitmap? = null

    /**
     * Only permanently refused permissions open the settings dialog, since the system will no
     * longer show its own prompt.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            SettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Empty; a save waiting for permission is resumed in onResume through isPermission.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing the result on lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Sets up the players, the ad, the snapshot listener and the layout size probe. Camera opening
     * is left to onResume.
     */
    override fun initViews() {
        super.initViews()
        musicBackground = MediaPlayer.create(this, R.raw.music)
        mediaPlayerClickButton = MediaPlayer.create(this, R.raw.click_botton)
        initAds()
        // Each snapshot's bytes are decoded to a bitmap and passed to processCapturedImage, which
        // decides whether to use it.
        mBinding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                val bitmap = BitmapFactory.decodeByteArray(result.data, 0, result.data.size)
                processCapturedImage(bitmap)
            }
        })
        mBinding.cameraView.setUseDeviceOrientation(false)
        resultBitmapList = ArrayList()
        // The listener removes itself on its first call, so the resolution is fixed by the first
        // layout and later layout passes do not change it.
        mBinding.cameraView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.cameraView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                resolutionX = mBinding.cameraView.width
                resolutionY = mBinding.cameraView.height
                Log.d("CameraViewSize", "Width: $resolutionX, Height: $resolutionY")
            }
        })

        // Depending on whether layout has already run, this uses either the 1080x1920 defaults or
        // the view size.
        tempBitmap = Bitmap.createBitmap(resolutionX, resolutionY, Bitmap.Config.ARGB_8888)
        tempCanvas = Canvas(tempBitmap!!)
    }

    /**
     * The native ad container is shown when the ad loads and hidden when loading fails.
     */
    private fun initAds() {
        NativeInAppMAX.getInstance()
            .showNative(this, mBinding.lnNative, object : resultNative {
                override fun onLoaded() {
                    mBinding.lnNative.visibleView()
                }

                override fun onFailed() {
                    mBinding.lnNative.goneView()
                }

                override fun onClicked() {
                }
            })
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onClickViews() {
        super.onClickViews()
        mBinding.apply {
            btnFlipCamera.setOnClickListener {
                logEventsScreen("event_screen_game_time_warp", "CLICK_FLIP")
                AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
                switchCameras()
            }
            btnConvertType.setOnClickListener {
                logEventsScreen("event_screen_game_time_warp", "CLICK_TYPE_WARP")
                AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
                switchFilter()
            }
            btnStart.setOnClickListener {
                logEventsScreen("event_screen_game_time_warp", "CLICK_RECORD_START_TIME_WARP")
                AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
                startCapture()
            }
            animHand.setOnClickListener {
                logEventsScreen("event_screen_game_time_warp", "CLICK_RECORD_START_TIME_WARP")
                AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
                startCapture()
            }
            btnBack.setOnClickListener {
                AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
                finish()
            }
            // Returns from the result layout to the prepare layout and discards the current
            // picture.
            btnBackDone.setOnClickListener {
                AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
                layoutPrepare.visibleView()
                layoutDone.goneView()
                resultCancel()
            }
            btnDone.setOnClickListener {
                AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
                // With read-image permission the picture is saved at once; otherwise the request
                // is made and isPermission lets onResume finish the save.
                if (PermissionUtils.hasReadImage(this@LevelTimeWarpActivity)) {
                    saveBitmapInGallery(resultBitmap)
                } else {
                    isPermission = true
                    PermissionUtils.requestImages(this@LevelTimeWarpActivity, getString(R.string.permission_image))
                }
            }
        }
    }

    override fun getLayoutActivity(): Int {
        return R.layout.activity_leval_time_warp
    }

    /**
     * Music and click-sound settings are read on every resume, so changes made on other screens
     * take effect on return.
     */
    override fun onResume() {
        super.onResume()
        mBinding.cameraView.open()
        isMusic = SharePreferUtils.getBoolean("KEY_SWITCH_MUSIC", true)
        isVolume = SharePreferUtils.getBoolean("KEY_SWITCH_CLICK", true)
        AudioUtils.startMusic(musicBackground!!, isMusic)
        // Clearing the flag before saving keeps a later resume from saving the same picture again.
        if (isPermission && PermissionUtils.hasReadImage(this)) {
            isPermission = false
            saveBitmapInGallery(
                resultBitmap
            )
        }
    }

    /**
     * The camera is closed on pause and opened again in onResume.
     */
    override fun onPause() {
        mBinding.cameraView.close()
        super.onPause()
        AudioUtils.pauseMusic(musicBackground!!, isMusic)
    }

    override fun onDestroy() {
        mBinding.cameraView.destroy()
        // Drops pending capturePhoto posts, which ends the snapshot loop even if capture was still
        // running.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        if (musicBackground != null) {
            musicBackground!!.release()
        }
        if (mediaPlayerClickButton != null) {
            mediaPlayerClickButton!!.release()
        }
    }

    /**
     * Starts a fresh scan. With lineResolution 5 and a view 1920 pixels high, a vertical scan
     * needs 1920 / 5 = 384 processed strips. Snapshots that arrive while a strip is being
     * processed are skipped, so consecutive strips come from later frames.
     */
    private fun startCapture() {
        lineResolution = 5
        lineCount = 0
        resultBitmap = null
        resultBitmapList = null
        // Gives resultBitmap a blank, transparent bitmap at once, so the null branch in
        // processCapturedImage does not run after a normal start.
        initializeImageView()
        capture = true
        isCapturing = true
        capturePhoto()
        mBinding.layoutPrepare.goneView()
    }

    private fun capturePhoto() {
        // The loop reposts itself every 5 ms until stopCapture clears isCapturing or onDestroy
        // removes it. Each snapshot arrives later through onPictureTaken.
        if (isCapturing) {
            mBinding.cameraView.takePictureSnapshot()
            handler.postDelayed({ capturePhoto() }, 5L)
        }
    }

    /**
     * Ends the loop and stops further snapshots from being used. The done layout appears only when
     * lineCount has reached the end for the current direction.
     */
    fun stopCapture() {
        isCapturing = false
        capture = false
        if (lineCount >= resolutionY && warpDirection == WARP_DIRECTION.VERTICAL ||
            lineCount >= resolutionX && warpDirection == WARP_DIRECTION.HORIZONTAL
        ) {
            mBinding.layoutDone.visibleView()
        }
    }

    /**
     * Runs the bitmap work on an IO coroutine and the offset bookkeeping and view updates on the
     * main thread, one frame at a time.
     */
    private fun processCapturedImage(bitmap: Bitmap) {
        // Snapshots that arrive after stopCapture or resultCancel, or while an earlier one is still
        // being processed, are ignored.
        if (!capture || isProcessing) return
        isProcessing = true
        val activity = this
        lifecycleScope.launch(Dispatchers.IO) {
            var originalBitmap: Bitmap = bitmap
            // For the front camera the frame is flipped on both axes and then rotated by 180
            // degrees. For the back camera it is drawn into a new ARGB_8888 bitmap.
            originalBitmap = if (mFacing == 0) {
                var mirroredBitmap = mirrorBitmap(originalBitmap, -1, -1)
                mirroredBitmap = rotateBitmap(mirroredBitmap, 180)
                mirroredBitmap
            } else {
                val copiedBitmap = Bitmap.createBitmap(
                    originalBitmap.width,
                    originalBitmap.height,
                    Bitmap.Config.ARGB_8888
                )
                Canvas(copiedBitmap).drawBitmap(originalBitmap, 0f, 0f, null)
                copiedBitmap
            }
            // Frames are scaled to the camera view's size, which resultBitmap and the end use.
            originalBitmap = Bitmap.createScaledBitmap(originalBitmap, resolutionX, resolutionY, true)
            // Only reached if resultBitmap was cleared without initializeImageView running
            // afterwards.
            if (resultBitmap == null) {
                resultBitmap = Bitmap.createBitmap(
                    resolutionX,
                    resolutionY,
                    Bitmap.Config.ARGB_8888
                )
                resultBitmap!!.eraseColor(Color.TRANSPARENT) // Xóa bitmap để đảm bảo là trống
            Glide.with(activity).asBitmap().load(resultBitmap).into(mBinding.resultImageView)
            }
            if (resultBitmapList == null) {
                resultBitmapList = ArrayList()
            }
            // The strip is cut at lineCount along the scan axis. Because the frame was scaled to
            // resolutionX by resolutionY, a view 1918 pixels high gives, at lineCount 1915, a
            // height of min(5, 1918 - 1915) = 3. lineCount then becomes 1920, which ends the scan.
            when (warpDirection) {
                WARP_DIRECTION.VERTICAL -> {
                    val width = Math.min(resolutionX, originalBitmap.width)
                    val height = Math.min(lineResolution, originalBitmap.height - lineCount)
                    // An out-of-range offset or an empty strip leaves the coroutine without moving
                    // lineCount; invokeOnCompletion still clears isProcessing.
                    if (lineCount >= 0 && lineCount < originalBitmap.height && width > 0 && height > 0) {
                        subBitmap = Bitmap.createBitmap(
                            originalBitmap,
                            0,
                            lineCount,
                            width,
                            height
                        )
                    } else {
                        Log.e("BitmapError", "Invalid bitmap dimensions for vertical warp")
                        return@launch
                    }
                }
                WARP_DIRECTION.HORIZONTAL -> {
                    val width = Math.min(lineResolution, originalBitmap.width - lineCount)
                    val height = Math.min(resolutionY, originalBitmap.height)
                    if (lineCount >= 0 && lineCount < originalBitmap.width && width > 0 && height > 0) {
                        subBitmap = Bitmap.createBitmap(
                            originalBitmap,
                            lineCount,
                            0,
                            width,
                            height
                        )
                    } else {
                        Log.e("BitmapError", "Invalid bitmap dimensions for horizontal warp")
                        return@launch
                    }
                }
            }
            // Drawing the strip at the offset it was cut from puts each band of the result where
            // it appeared in its own frame.
            overlay(resultBitmap!!, subBitmap, lineCount, warpDirection)
            // lineCount is changed only in this main-thread block, after the strip has been drawn,
            // so each frame reads one fixed offset.
            withContext(Dispatchers.Main) {
                Glide.with(activity).asBitmap().load(resultBitmap)
                    .into(mBinding.resultImageView)

                val bitmapPlusScan = Bitmap.createBitmap(resultBitmap!!)
                drawScanEffect(bitmapPlusScan, warpDirection, lineCount)

                // The offset moves by one strip; with lineResolution 5 it goes 0, 5, 10 and so on.
                lineCount += lineResolution
                // The end is measured against the view size captured at layout, to which each
                // frame was scaled.
                if ((warpDirection == WARP_DIRECTION.VERTICAL && lineCount >= resolutionY) ||
                    (warpDirection == WARP_DIRECTION.HORIZONTAL && lineCount >= resolutionX)
                ) {
                    stopCapture()
                }
                Glide.with(activity).asBitmap().load(bitmapPlusScan)
                    .into(mBinding.previewViewImageView)
            }
        }.invokeOnCompletion { isProcessing = false }
    }

    /**
     * Toggles mFacing between 1 and 0 and sets the matching lens on the camera view.
     */
    private fun switchCameras() {
        isSwitching = true
        mFacing = if (mFacing == 1) {
            mBinding.cameraView.setFacing(Facing.FRONT)
            0
        } else {
            mBinding.cameraView.setFacing(Facing.BACK)
            1
        }
        isSwitching = false
    }

    /**
     * Toggles the scan axis, its icon and a toast. The direction is read for every frame, so a
     * change during a scan affects the strips that follow, while lineCount keeps counting.
     */
    private fun switchFilter() {
        isFilter = true
        if (warpDirection == WARP_DIRECTION.VERTICAL) {
            warpDirection = WARP_DIRECTION.HORIZONTAL
            mBinding.btnConvertType.setImageResource(R.drawable.ic_horizontal)
            showToastByString(getString(R.string.horizontal_mode))
        } else {
            warpDirection = WARP_DIRECTION.VERTICAL
            mBinding.btnConvertType.setImageResource(R.drawable.ic_vertical)
            showToastByString(getString(R.string.vertical_mode))
        }
        isFilter = false
    }

    /**
     * Draws subBitmap onto mainBitmap at lineCount, along y for vertical and x for horizontal;
     * subBitmap must not be null.
     */
    fun overlay(mainBitmap: Bitmap, subBitmap: Bitmap?, lineCount: Int, direction: WARP_DIRECTION) {
        val canvas = Canvas(mainBitmap)
        if (direction == WARP_DIRECTION.VERTICAL) {
            canvas.drawBitmap(subBitmap!!, 0f, lineCount.toFloat(), null)
        } else if (direction == WARP_DIRECTION.HORIZONTAL) {
            canvas.drawBitmap(subBitmap!!, lineCount.toFloat(), 0f, null)
        }
    }

    /**
     * Uses a rotation matrix through Bitmap.createBitmap without filtering. For 180 degrees the
     * width and height stay the same.
     */
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        val matrix = Matrix()
        matrix.setRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }

    /**
     * Draws a 5-pixel line in color_2AE2FF, 10 pixels past lineCount, across the bitmap's full
     * width (vertical) or height (horizontal).
     */
    fun drawScanEffect(bitmap: Bitmap, direction: WARP_DIRECTION, lineCount: Int) {
        val canvas = Canvas(bitmap)
        val paint = Paint().apply {
            strokeWidth = 5f
            color = getColor(R.color.color_2AE2FF)
        }
        if (direction == WARP_DIRECTION.VERTICAL) {
            canvas.drawLine(
                0f,
                (lineCount + 10).toFloat(),
                bitmap.width.toFloat(),
                (lineCount + 10).toFloat(),
                paint
            )
        } else if (direction == WARP_DIRECTION.HORIZONTAL) {
            canvas.drawLine(
                (lineCount + 10).toFloat(),
                0f,
                (lineCount + 10).toFloat(),
                bitmap.height.toFloat(),
                paint
            )
        }
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }

    /**
     * Logs exceptions that escape the save coroutines instead of letting them reach the thread.
     */
    private val coroutineHandler = CoroutineExceptionHandler { _, exception ->
        run {
            Log.e("DownloadTAG", exception.toString())
        }
    }

    /**
     * Creates a transparent bitmap at the current view size and shows it in both the result and
     * the preview views.
     */
    fun initializeImageView() {
        resultBitmap = Bitmap.createBitmap(
            resolutionX,
            resolutionY,
            Bitmap.Config.ARGB_8888
        )
        resultBitmap!!.eraseColor(Color.TRANSPARENT)
        mBinding.resultImageView.setImageBitmap(resultBitmap)
        mBinding.previewViewImageView.setImageBitmap(resultBitmap)
    }

    /**
     * Writes the bitmap as a PNG at full quality, then opens ResultTimeWarpActivity with pathSave;
     * any exception inside the try shows a toast instead.
     */
    private fun saveBitmapInGallery(bitmap: Bitmap?) {
        val context = this
        lifecycleScope.launch(Dispatchers.Main + coroutineHandler) {
            withContext(Dispatchers.IO + coroutineHandler) {
                try {
                    var fos: OutputStream? = null
                    // The millisecond timestamp keeps each file name distinct across saves.
                    val name = "time_warp" + System.currentTimeMillis() + ".png"
                    val imagesDir =
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    val file = File(imagesDir, name)
                    // pathSave is always built from the public Pictures directory, whichever API
                    // level does the writing.
                    pathSave = file.path
                    // From Android Q on, the file goes through a MediaStore insert with a relative
                    // Pictures path; older versions write straight to the file.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val resolver = context.contentResolver
                        if (resolver != null) {
                            val contentValues = ContentValues()
                            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                            contentValues.put(
                                MediaStore.MediaColumns.MIME_TYPE,
                                "image/png"
                            )
                            contentValues.put(
                                MediaStore.MediaColumns.RELATIVE_PATH,
                                Environment.DIRECTORY_PICTURES
                            )
                            val imageUri = resolver.insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                contentValues
                            )
                            fos = if (imageUri != null) resolver.openOutputStream(imageUri) else null
                        }
                    } else {
                        fos = FileOutputStream(file)
                    }
                    // use closes the stream after the compress call, even if the compress throws.
                    fos?.use {
                        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                    withContext(Dispatchers.Main) {
                        logEventsScreen("event_screen_game_time_warp", "TIME_WARP_SAVE_RECORD_TO_RESULT")
                        val intent = Intent(context, ResultTimeWarpActivity::class.java)
                        intent.putExtra("START_FROM_GAME", 3)
                        intent.putExtra("PATH_IMAGE_TIME_WARP", pathSave)
                        startActivity(intent)
                    }
                } catch (e: java.lang.Exception) {
                    withContext(Dispatchers.Main) {
                        showMessage(getString(R.string.something))
                    }
                }
            }
        }
    }

    /**
     * preScale with -1 on an axis mirrors that axis, so (-1, -1) flips the image both ways;
     * filtering is on.
     */
    fun mirrorBitmap(source: Bitmap?, scaleX: Int, scaleY: Int): Bitmap {
        val matrix = Matrix()
        matrix.preScale(scaleX.toFloat(), scaleY.toFloat())
        return Bitmap.createBitmap(source!!, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Resets the offset and the picture, and clears capture so that snapshots still arriving are
     * ignored.
     */
    private fun resultCancel() {
        lineCount = 0
        resultBitmap = null
        resultBitmapList = null
        initializeImageView()
        capture = false
    }

    private fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
