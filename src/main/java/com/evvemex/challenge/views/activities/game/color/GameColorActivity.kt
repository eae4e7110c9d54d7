/*
 * Runs one round of a colour-mixing challenge while the camera records the player, with a chosen
 * song playing underneath. The level index comes from the intent and selects a ColorModel, whose
 * lists supply the base image, the overlay layers, the brush pictures and the answer order.
 * Starting a recording also enables brush taps: each tap fades a layer into the frame and appends
 * that brush's index to the tapped sequence. checkAnswer compares the tapped sequence with the
 * answer once they are the same length and opens a result dialog. Stopping the video finalises the
 * clip, and the camera listener then opens the preview screen.
 */
package com.evvemex.challenge.views.activities.game.color

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.ImageFormat
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityGameColorBinding
import com.evvemex.challenge.models.ColorModel
import com.evvemex.challenge.utils.AudioUtils
import com.evvemex.challenge.utils.DataUtils
import com.evvemex.challenge.utils.FileUtils
import com.evvemex.challenge.utils.OpenUtils
import com.evvemex.challenge.utils.PermissionUtils
import com.evvemex.challenge.utils.REQUEST_CODE_CAMERA
import com.evvemex.challenge.utils.REQUEST_CODE_RECORD_AUDIO
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.utils.Timer
import com.evvemex.challenge.views.activities.game.rank.preview.PreviewRankActivity
import com.evvemex.challenge.views.activities.main.MainActivity
import com.evvemex.challenge.views.activities.native_fullscreen.NativeFullscreenActivity
import com.evvemex.challenge.views.bases.BaseActivity
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.replaceFragment2
import com.evvemex.challenge.views.bases.ext.visibleView
import com.evvemex.challenge.views.dialogs.ConfirmBackDialog
import com.evvemex.challenge.views.dialogs.ResultGameDialog
import com.evvemex.challenge.views.fragments.song.SoundFragment
import com.module.max_configs.network.am.natives.admob.NativeCollapseAM
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Acts as the timer tick sink, the EasyPermissions callback target and the song picker's listener,
 * so Timer, the permission flow and SoundFragment all report back here.
 */
class GameColorActivity : BaseActivity<ActivityGameColorBinding>(),
    Timer.OnTimerTickListener, EasyPermissions.PermissionCallbacks, SoundFragment.OnClickSongListener {

    private val TAG = "GameColorActivity"
    private var timer: Timer? = null
    /**
     * Gates brush taps. It is set when recording starts and on retry, and cleared as soon as the
     * tapped sequence reaches the answer's length.
     */
    private var isStart = false
    /**
     * Elapsed whole units from the last timer tick; it is reported as the player's time in the
     * result dialog.
     */
    private var timeCount: Long = 0
    private var resultCodes = 0

    /**
     * Marks that read-video permission was requested from the start buttons, so onResume can
     * resume the start flow once the player returns.
     */
    private var isPermission = false
    private var listGame: ArrayList<ColorModel> = ArrayList()
    /**
     * Position 0 is the base picture; positions 1 to 4 are the overlays for brushes 1 to 4 in that
     * order.
     */
    private var listImage: ArrayList<Int> = ArrayList()
    /**
     * Brush indices (0 to 3) in the order the player must tap them; it also decides which brushes
     * are shown.
     */
    private var listAnswer: ArrayList<Int> = ArrayList()
    private var listViewBrush: ArrayList<AppCompatImageView> = ArrayList()
    /**
     * Image resources for the brush views, matched by position with listViewBrush.
     */
    private var listBrush: ArrayList<Int> = ArrayList()
    /**
     * Brush indices in the order the player actually tapped them during the current round.
     */
    private var listSTT: ArrayList<Int> = ArrayList()
    /**
     * True between startRecording and any stop; onDestroy and the back paths use it to decide
     * whether to stop and delete the clip.
     */
    var isRecord = false
    private var mFacing: Facing = Facing.FRONT
    /**
     * Holds the output path set in startRecording, replaced by the finished file's path in
     * onVideoTaken.
     */
    var pathSave = ""

    private var datas: Intent? = null
    private var isSwitching: Boolean = false
    private var musicBackground: MediaPlayer? = null
    private var listSong: ArrayList<String> = ArrayList()
    /**
     * An empty value means no music: playAudio then skips playback.
     */
    private var pathCurrent = ""
    /**
     * Level index read from the intent, defaulting to 0; it indexes both the colour data and the
     * result thumbnails.
     */
    private var pos = 0
    private var mSoundFragment = SoundFragment()
    private var handler = Handler(Looper.getMainLooper())
    private var mColorModel: ColorModel? = null
    var mediaPlayerClickButton: MediaPlayer? = null
    /**
     * Click-sound switch passed to AudioUtils; it is refreshed from preferences in onResume.
     */
    var isVolume: Boolean = false

    override fun getLayoutActivity() = R.layout.activity_game_color

    companion object {
        var layoutRecord: RelativeLayout? = null
    }

    /**
     * The timer, the players and the level data must exist before onClickViews wires the buttons
     * and brushes that use them.
     */
    override fun initViews() {
        super.initViews()
        initAds()
        ChannelUtil.createNotificationChannel(this)
        layoutRecord = findViewById(R.id.layoutRecord)
        musicBackground = MediaPlayer()
        mSoundFragment.setOnclickListener(this)
        mediaPlayerClickButton = MediaPlayer.create(this, R.raw.click_botton)
        timer = Timer(0, this)
        initData()
        mBinding.cameraView.setUseDeviceOrientation(false)
        initCamera()
        setUpAudio()
    }

    private fun initCamera() {
        mBinding.cameraView.facing = Facing.FRONT
        mBinding.cameraView.frameProcessingFormat = ImageFormat.YUV_420_888
        mBinding.cameraView.addCameraListener(object : CameraListener() {
            // This runs once the clip has been finalised after stopVideo. The saved path is handed
            // on to the preview with START_FROM_GAME set to 2; a clip deleted by leaving the game
            // opens no preview, and one kept by Home stays in My videos while the main screen
            // opens alone.
            override fun onVideoTaken(result: VideoResult) {
                pathSave = result.file.path
                if (!File(pathSave).exists() || isFinishing) return
                val bundle = Bundle()
                bundle.putInt("START_FROM_GAME", 2)
                bundle.putString("PATH_IMAGE_TIME_WARP", pathSave)
                logEventsScreen("event_screen_game_color", "COLOR_SAVE_RECORD_TO_RESULT")
                OpenUtils.startShowInter(this@GameColorActivity, PreviewRankActivity::class.java, bundle, false, false)
            }

        })
    }

    /**
     * Picks a random audio file from the app's FaceChallenge/Audio folder as the default song;
     * with no files, pathCurrent stays empty and the label keeps its layout text.
     */
    private fun setUpAudio() {
        listSong.clear()
        val path = FileUtils.getPathFileDir(this@GameColorActivity) + "/FaceChallenge/Audio"
        listSong.addAll(FileUtils.listFileAudio(path ))
        if (listSong.isNotEmpty()){
            pathCurrent = listSong.random()
            mBinding.nameSong.text = File(pathCurrent).name

        }
    }
    /**
     * Rebuilds every per-level list from the ColorModel at pos, then draws the board.
     */
    private fun initData() {
        listGame.clear()
        listGame.addAll(DataUtils.getDataColor())
        if (intent != null && intent.hasExtra("KEY_ITEM_GAME_COLOR")) {
            pos = intent.getIntExtra("KEY_ITEM_GAME_COLOR", 0)
        }
        Log.e(TAG, "initData: $pos")
        // pos must be a valid index into the colour data; there is no bounds check here.
        mColorModel = listGame[pos]
        listImage.clear()
        listBrush.clear()
        listAnswer.clear()
        mColorModel?.let {
            listImage.addAll(it.listColor)
            listAnswer.addAll(it.listTrue)
            listBrush.addAll(it.listBrush)
        }
        listViewBrush.clear()
        // The brush views are kept in a fixed order, so a view's position in this list is the
        // brush index used in listAnswer and listSTT.
        listViewBrush.addAll(
            arrayListOf(
                mBinding.brush1,
                mBinding.brush2,
                mBinding.brush3,
                mBinding.brush4
            )
        )
        listSTT.clear()
        initViewFromData()
    }


    /**
     * Resets the board for a new round: it clears the tapped sequence, removes earlier overlays
     * and shows only the brushes the answer uses. It is called at first load, on retry and after
     * stopping a recording.
     */
    private fun initViewFromData() {
        listSTT.clear()
        mBinding.frameContainer.removeAllViews()
        // Assumes there are no more brush images than the four brush views, or the index into
        // listViewBrush fails.
        for (i in listBrush.indices) {
            Glide.with(this)
                .load(listBrush[i])
                .into(listViewBrush[i])
        }
        goneAllViewBrush()
        manageImageVisibility()
        // The base picture sits in its own view, beneath the overlays added to frameContainer.
        Glide.with(this)
            .load(listImage[0])
            .into(mBinding.imgDefault)
        Glide.with(this)
            .load(DataUtils.getListResultColor()[pos])
            .into(mBinding.thumb)
    }

    override fun onClickViews() {
        super.onClickViews()

        // Wires the brush taps once; the animators it builds are reused for every later round.
        displayImageInFrameLayout()

        mBinding.btnBack.setOnClickListener {
            ConfirmBackDialog(this@GameColorActivity, {
                AudioUtils.startMediaClickButton(mediaPlayerClickButton!!,isVolume)
                // A recording still running is stopped with its timer and song, and its file
                // deleted before leaving, so no partial clip is kept.
                if (isRecord) {
                    timer?.stop()
                    pauseAudio()
                    mBinding.cameraView.stopVideo()
                    FileUtils.deleteFileCache(this@GameColorActivity,pathSave)
                    isRecord = false
                }
                OpenUtils.startShowInter(
                    this@GameColorActivity,
                    NativeFullscreenActivity::class.java,
                    Bundle(), true, true)
            }).show()
        }
        mBinding.btnFlipCamera.setOnClickListener {
            AudioUtils.startMediaClickButton(mediaPlayerClickButton!!,isVolume)
            Log.e(TAG, "btnFlipCamera: ")
            switchCameras()
        }

        // Read-video permission is checked before audio permission; recording starts only when
        // both are granted.
        mBinding.btnStart.setOnClickListener {
            logEventsScreen("event_screen_game_color", "CLICK_RECORD_START_COLOR")
            AudioUtils.startMediaClickButton(mediaPlayerClickButton!!,isVolume)
            if (PermissionUtils.hasReadVideo(this)) {
                if (PermissionUtils.hasRecordAudio(this)) {
                    startRecording()
                }else{
                    PermissionUtils.requestRecordAudio(this, "")
                }
            } else {
                // The read-video request is not handled in onPermissionsGranted, so this flag lets
                // onResume continue the start flow.
                isPermission = true
                PermissionUtils.requestReadVideo(this, "")
            }
        }
        // The hint animation doubles as a start button, with the same permission sequence.
        mBinding.animHand.setOnClickListener {
            logEventsScreen("event_screen_game_color", "CLICK_RECORD_START_COLOR")
            AudioUtils.startMediaClickButton(mediaPlayerClickButton!!,isVolume)
            if (PermissionUtils.hasReadVideo(this)){
                if (PermissionUtils.hasRecordAudio(this)){
                    startRecording()
                }else{
                    PermissionUtils.requestRecordAudio(this, "")
                }
            }else{
                isPermission = true
                PermissionUtils.requestReadVideo(this,"")
            }
        }

        mBinding.btnStop.setOnClickListener {
            stopRecording()
        }

        mBinding.layoutSound.setOnClickListener {
            Log.e(TAG, "onClickViews: sound")
            replaceFragment2(mSoundFragment, this, R.id.frameColor, "KEY_SONG_FRAGMENT")
        }

        // Clears the chosen song so that the next recording plays without music.
        mBinding.btnClose.setOnClickListener {
            mBinding.nameSong.text = "..."
            pathCurrent = ""
        }
    }

    private fun initAds() {

    }

    /**
     * Native ads are shown in the collapsed slot when available; the banner area is hidden again
     * once the ad callback fires.
     */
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

        // The camera opens on every resume and is closed in onPause; if permission is missing, the
        // grant callback opens it instead.
        if (PermissionUtils.hasCamera(this)){
            mBinding.cameraView.open()
        }else{
            PermissionUtils.requestCamera(this,"")
        }

        isVolume = SharePreferUtils.getBoolean("KEY_SWITCH_CLICK",true)
        // Resumes the start flow once after returning from the read-video request; the flag is
        // cleared first so that later resumes do not restart recording.
        if (isPermission) {
            isPermission = false
            if (PermissionUtils.hasReadVideo(this)){
                if (PermissionUtils.hasRecordAudio(this)){
                    startRecording()
                }else{
                    PermissionUtils.requestRecordAudio(this, "")
                }
            }
        }
    }

    /**
     * The camera is closed before the superclass pause.
     */
    override fun onPause() {
        mBinding.cameraView.close()
        super.onPause()
    }

    /**
     * Ends the recording, restores the idle controls and resets the board for another attempt.
     */
    private fun stopRecording() {
        timer?.stop()
        isRecord = false
        // stopVideo finishes asynchronously; when the file is ready, onVideoTaken opens the
        // preview.
        mBinding.cameraView.stopVideo()
        pauseAudio()
        visibleView(mBinding.btnFlipCamera)
        visibleView(mBinding.btnSound)
        mBinding.txtTimeCount.text = "00:00:00"
        visibleView(mBinding.btnStart)
        goneView(mBinding.btnStop)
        goneView(mBinding.txtTimeCount)
        resetBrush()
        initViewFromData()
    }

    /**
     * Builds the output file in FaceChallenge/Record under the app's file directory, named from
     * the current time to the second, and creates the folder if needed.
     */
    private fun createOutputFile(): File {
        val storageDir = File(FileUtils.getPathFileDir(this@GameColorActivity) + "/FaceChallenge/Record/")
        val fileName = "FaceChallenge_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
            Date()
        ) + ".mp4"
        val file = File(storageDir, fileName)
        val dir = file.parentFile
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return file
    }

    /**
     * Starts a video snapshot into a new file, switches the controls to recording mode and enables
     * brush taps.
     */
    private fun startRecording() {

        val outputFile = createOutputFile()
        pathSave = outputFile.path
        mBinding.cameraView.takeVideoSnapshot(outputFile)

        isRecord = true

        goneView(mBinding.btnStart)
        visibleView(mBinding.btnStop)
        visibleView(mBinding.txtTimeCount)
        goneView(mBinding.animHand)
        timer?.start()
        // No music plays if no song is chosen, because playAudio ignores an empty path.
        playAudio(pathCurrent)
        goneView(mBinding.btnFlipCamera)
        goneView(mBinding.btnSound)
        isStart = true
    }

    /**
     * Evaluates the round only when the player has tapped as many brushes as the answer lists;
     * shorter sequences return without action.
     */
    private fun checkAnswer() {
        if (listSTT.size == listAnswer.size) {
            isStart = false
            // List equality compares order as well as content, e.g. answer [2, 0, 1] and taps [2,
            // 0, 1] win, while taps [0, 2, 1] lose.
            if (listSTT == listAnswer) {
                logEventsScreen("event_screen_game_color", "COLOR_WIN_GAME")
                // The second callback stops any recording and returns to a fresh MainActivity
                // task; the third restarts the same level; the fourth only stops recording.
                val dialog = ResultGameDialog(this, {},{
                    AudioUtils.startMediaClickButton(mediaPlayerClickButton!!,isVolume)
                    if (isRecord) {
                        stopRecording()
                    }
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                },{
                    AudioUtils.startMediaClickButton(mediaPlayerClickButton!!,isVolume)
                    // Retry re-enables taps and resets the brushes and overlays without touching
                    // the recording.
                    isStart = true
                    resetBrush()
                    initViewFromData()
                },{
                    AudioUtils.startMediaClickButton(mediaPlayerClickButton!!,isVolume)
                    if (isRecord) {
                        stopRecording()
                    }
                } )
                // Passed to the dialog one-based, e.g. pos 0 is shown as level 1.
                dialog.listenResultGameNoNext(true,pos+1, timeCount)
                dialog.show()
            } else {
                logEventsScreen("event_screen_game_color", "COLOR_LOSS_GAME")
                val dialog = ResultGameDialog(this, {},{
                    AudioUtils.startMediaClickButton(mediaPlayerClickButton!!,isVolume)
                    if (isRecord) {
                        stopRecording()
                    }
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                },{
                    AudioUtils.startMediaClickButton(mediaPlayerClickButton!!,isVolume)
                    isStart = true
                    resetBrush()
                    initViewFromData()
                },{
                    AudioUtils.startMediaClickButton(mediaPlayerClickButton!!,isVolume)
                    if (isRecord) {
                        stopRecording()
                    }
                })
                dialog.listenResultGameNoNext(false,pos+1, timeCount)
                dialog.show()
            }
        }
    }
    /**
     * Shows a brush only if its index appears in the answer, e.g. answer [0, 2] shows brushes 1
     * and 3 and hides 2 and 4.
     */
    private fun manageImageVisibility() {
        for ((i, view) in listViewBrush.withIndex()) {
            if (listAnswer.contains(i)) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Hides every brush first, so that manageImageVisibility starts from a known state.
     */
    private fun goneAllViewBrush() {
        for (view in listViewBrush) {
            goneView(view)
        }
    }

    /**
     * Stacks a full-size overlay on top of earlier ones, so each tap adds a layer. The brush
     * slide-out and the overlay fade-in play together.
     */
    private fun addImageToFrame(brush: AppCompatImageView, slideOutAnimator: ObjectAnimator, imageResource: Int) {
        val imageView = ImageView(this)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        imageView.layoutParams = layoutParams
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(imageResource)
        // The overlay starts fully transparent, so it does not appear before the fade-in animation
        // begins.
        imageView.alpha = 0f
        mBinding.frameContainer.addView(imageView)
        val fadeInAnimator = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(slideOutAnimator, fadeInAnimator)
        // The set's 500 ms duration applies to both the reused slide animator and the fade.
        animatorSet.duration = 500
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The brush is hidden only when the animation ends, so taps during those 500 ms
                // still reach it.
                brush.visibility = View.GONE
            }
        })
        animatorSet.start()
    }

    private fun resetBrush() {
        // These animators go from 0 to 0, so they only snap each brush back to its resting
        // translation, and their end listener shows the brush again if the answer uses it.
        val slideBack1 = ObjectAnimator.ofFloat(mBinding.brush1,"translationX", 0f, 0f )
        val slideBack2 = ObjectAnimator.ofFloat(mBinding.brush2,"translationY", 0f, 0f )
        val slideBack3 = ObjectAnimator.ofFloat(mBinding.brush3,"translationY", 0f, 0f )
        actionResetBrush(mBinding.brush1,slideBack1)
        actionResetBrush(mBinding.brush2,slideBack2)
        actionResetBrush(mBinding.brush3,slideBack3)
        // Brush 4 is reset only when the answer has more than three entries.
        if (listAnswer.size > 3) {
            val slideBack4 = ObjectAnimator.ofFloat(mBinding.brush4,"translationX", 0f, 0f )
            actionResetBrush(mBinding.brush4,slideBack4)
        }
    }

    /**
     * Runs one reset animator; on its end, the brush's position in listViewBrush is looked up and
     * the brush is shown again only if that index is part of the answer.
     */
    private fun actionResetBrush(brush: AppCompatImageView, slide: ObjectAnimator) {
        val animatorSet = AnimatorSet()
        animatorSet.play(slide)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (listAnswer.contains(listViewBrush.indexOf(brush))) brush.visibility = View.VISIBLE
            }
        })
        animatorSet.start()
    }

    /**
     * Builds one slide-out animator per brush, each moving in its own direction (right, down, up,
     * left), and attaches tap handlers to all four brush views.
     */
    private fun displayImageInFrameLayout() {
        // The brush width is read when this runs, so the slide distance is that width plus 1000
        // pixels.
        val slideOutAnimator1 =
            ObjectAnimator.ofFloat(mBinding.brush1, "translationX", 0f, mBinding.brush1.width.toFloat() + 1000f)
        val slideOutAnimator2 = ObjectAnimator.ofFloat(mBinding.brush2,"translationY",0f,1000f)

        val slideOutAnimator3 = ObjectAnimator.ofFloat(mBinding.brush3,"translationY",0f,-1000f)

        val slideOutAnimator4 =
            ObjectAnimator.ofFloat(mBinding.brush4, "translationX", 0f, -mBinding.brush4.width
                .toFloat()-1000f)

        for (view in listViewBrush) {
            view.setOnClickListener {
                // Taps are ignored until recording starts and after the round has been judged.
                if (isStart) {
                    when(view){
                        // Each brush shows overlay i + 1 and records index i, e.g. brush3 adds
                        // listImage[3] and appends 2.
                        mBinding.brush1 -> {
                            addImageToFrame(view, slideOutAnimator1, listImage[1])
                            listSTT.add(0)
                        }
                        mBinding.brush2 -> {
                            addImageToFrame(view, slideOutAnimator2, listImage[2])
                            listSTT.add(1)
                        }
                        mBinding.brush3 -> {
                            addImageToFrame(view, slideOutAnimator3, listImage[3])
                            listSTT.add(2)
                        }
                        mBinding.brush4 -> {
                            addImageToFrame(view, slideOutAnimator4, listImage[4])
                            listSTT.add(3)
                        }
                    }
                    // Called after every tap; it acts only once the sequence is complete.
                    checkAnswer()
                }
            }
        }
    }

    /**
     * Toggles between the front and back lenses.
     */
    private fun switchCameras() {
        isSwitching = true
        mBinding.cameraView.facing =
            if (mBinding.cameraView.facing == Facing.BACK) Facing.FRONT else Facing.BACK
        isSwitching = false
    }

    /**
     * Forwards the raw result to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Only a permanent denial leads to the settings dialog; an ordinary denial does nothing.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            SettingsDialog.Builder(this).build().show()
        }
    }

    /**
     * Audio permission starts recording directly, and camera permission opens the preview; other
     * request codes are ignored.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when(requestCode){
            REQUEST_CODE_RECORD_AUDIO -> startRecording()
            REQUEST_CODE_CAMERA -> mBinding.cameraView.open()
        }
    }

    /**
     * Releases the camera, both media players and the ad instance. A recording still in progress
     * is stopped and its file deleted.
     */
    override fun onDestroy() {
        mBinding.cameraView.destroy()
        musicBackground?.release()
        mediaPlayerClickButton?.release()
        if (isRecord) {
            mBinding.cameraView.stopVideo()
            isRecord = false
            timer?.stop()
            FileUtils.deleteFileCache(this@GameColorActivity,pathSave)
        }
        NativeCollapseAM.getInstance().setNull()
        handler.removeCallbacksAndMessages("")
        super.onDestroy()
    }

    /**
     * Updates the on-screen clock on every tick from Timer.
     */
    override fun onTimeTick(duration: String, count: Long) {
        mBinding.txtTimeCount.text = duration
        // Integer division drops the remainder, e.g. count 12500 gives 12.
        timeCount = count / 1000
    }

    /**
     * Each call replaces the existing player with a new one, then plays the file on loop. Any
     * failure is only logged, so recording continues in silence.
     */
    private fun playAudio(filename: String) {
        if (filename.isNotEmpty()) {
            try {
                musicBackground?.apply {
                    stop()
                    release()
                    // Reassigning inside apply is safe here, because the later calls read the
                    // property and reach the new player.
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
    }
    /**
     * A player that is not playing is left as is; a playing one is stopped, released and replaced
     * so that playAudio can reuse it.
     */
    private fun pauseAudio() {
        try {
            musicBackground?.apply {
                if (isPlaying) {
                    stop()
                    release()
                    musicBackground = MediaPlayer()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Called by SoundFragment when a song is picked; it only stores the path, and playback starts
     * at the next recording.
     */
    override fun setOnClickSongListener(pos: Int, name: String, path: String) {
        mBinding.nameSong.text = name
        pathCurrent = path
    }


    /**
     * Confirmation works as it does for the back button, but leaves through backShowInter instead
     * of opening the fullscreen screen.
     */
    override fun onBackPressed() {
        ConfirmBackDialog(this@GameColorActivity, {
            AudioUtils.startMediaClickButton(mediaPlayerClickButton!!,isVolume)
            if (isRecord) {
                timer?.stop()
                pauseAudio()
                mBinding.cameraView.stopVideo()
                FileUtils.deleteFileCache(this@GameColorActivity,pathSave)
                isRecord = false
            }
            OpenUtils.backShowInter(this)
        }).show()
    }
}
