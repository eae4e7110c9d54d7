/*
 * Runs a recorded battle mini game over a live camera preview: the player taps a character to fire
 * balls upward at an enemy that falls toward it. initViews wires ads, sound players, the timer,
 * the camera listener and the enemy set chosen by the launch intent's game id. The start button
 * checks permissions first. startRecording then begins a video and resetGame starts a frame loop
 * on handler that moves the enemy and balls, subtracts health on hits and ends the round through
 * gameOver. The isGameOver and isRecord flags are shared by every path: they stop the loop and
 * decide whether a clip is stopped or deleted.
 */
package com.evvemex.challenge.views.activities.game.battle

import android.content.Intent
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.bumptech.glide.Glide
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityGameBattleBinding
import com.evvemex.challenge.utils.AudioUtils
import com.evvemex.challenge.utils.DataUtils
import com.evvemex.challenge.utils.FileUtils
import com.evvemex.challenge.utils.OpenUtils
import com.evvemex.challenge.utils.PermissionUtils
import com.evvemex.challenge.utils.REQUEST_CODE_RECORD_AUDIO
import com.evvemex.challenge.utils.REQUEST_CODE_STORAGE_PERMISSION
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
import com.evvemex.challenge.views.fragments.howto.HowToUseFragment
import com.evvemex.challenge.views.fragments.song.SoundFragment
import com.module.max_configs.network.am.banners.BannerInApp2AM
import com.module.max_configs.network.am.banners.BannerInAppAM
import com.module.max_configs.network.max.banners.BannerMAX
import com.module.max_configs.query.FirebaseQuery
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Facing
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog

import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GameBattleActivity : BaseActivity<ActivityGameBattleBinding>(),
    Timer.OnTimerTickListener,
    EasyPermissions.PermissionCallbacks,
    SoundFragment.OnClickSongListener {


    private val TAG: String = "TAG"

    /**
     * Drawable ids of the current game's enemies. initGame reads indexes 0 to 3 and
     * setUpGameFromLevel reads level - 1, so the list needs at least four entries.
     */
    private var listEnemy: ArrayList<Int> = ArrayList()
    private var handler: Handler? = null
    /**
     * Balls now on screen. shootBall adds them, the frame loop removes them on a hit or once they
     * leave the top, and resetGame clears them all.
     */
    private var activeBalls: ArrayList<ImageView>? = null
    /**
     * Ids 1 to 8 select a game in initListEnemy; any other id yields an empty enemy list.
     */
    private var idGame = 1
    private var level = 1
    /**
     * Drawable used for fired balls; initListEnemy replaces it for the chosen game.
     */
    private var idBall = R.drawable.ball_onepiece_1
    private var levelMax = 4

    /**
     * Whole seconds elapsed in the round, taken from timer ticks and shown in the result dialog.
     */
    private var timeCount: Long = 0
    private var screenHeight = 0
    /**
     * Pixels the enemy falls per frame. Each accepted win adds 0.125, so after two wins it is
     * 1.25. Retrying never lowers it.
     */
    private var enemySpeed = 1f
    private val ballSpeed = 10f
    /**
     * The frame loop only keeps running while this is false. gameOver, stopRecording and a
     * confirmed back all set it.
     */
    private var isGameOver = false

    private var timer: Timer? = null
    private var resultCodes: Int = 0

    /**
     * Path of the current clip. startRecording sets it, onVideoTaken overwrites it with the
     * written file, and back or destroy deletes it while recording is on.
     */
    internal var pathSave: String = ""
    internal var isRecord = false
    private var datas: Intent? = null

    // Sounds
    private var musicBackground: MediaPlayer? = null
    private var mediaPlayerClickButton: MediaPlayer? = null
    private var isMusic = false

    // Share prefer
    private var isClickHome = false
    /**
     * Passed to AudioUtils for the click sound and refreshed from preferences on every onResume.
     */
    private var isVolume = false
    private var listSong: ArrayList<String> = ArrayList()
    /**
     * Audio file looped during a round. An empty value means silence, because playAudio returns
     * early on it.
     */
    private var pathCurrent = ""
    /**
     * One fragment instance is reused each time the sound button opens it; its listener is set
     * once in initViews.
     */
    private var mSoundFragment = SoundFragment()
    var isSwitching = false
    /**
     * 0 means front camera and 1 means back, as toggled by switchCameras.
     */
    var mFacing = 0
    private var handler2 = Handler(Looper.getMainLooper())

    override fun getLayoutActivity(): Int =
        R.layout.activity_game_battle

    /**
     * Order matters here. initData must fill listEnemy before setUpGameFromLevel, which reads
     * listEnemy[level - 1].
     */
    override fun initViews() {
        super.initViews()

        initAds()

        musicBackground = MediaPlayer()

        mSoundFragment.setOnclickListener(this@GameBattleActivity)

        mediaPlayerClickButton = MediaPlayer.create(this, R.raw.click_botton)
        timer = Timer(0, this)
        // The flag is cleared before the tutorial is shown, so it opens automatically only on the
        // first battle.
        if (SharePreferUtils.getBoolean("KEY_FIRST_BATTLE", true)) {
            SharePreferUtils.putBoolean("KEY_FIRST_BATTLE", false)
            HowToUseFragment().replaceFragment2(this, R.id.frameBattle, "FRAGMENT_HOWTO")
        }

        activeBalls = ArrayList()
        // This handler runs the frame loop. It is created on the main thread, so its runnables may
        // touch views.
        handler = Handler()

        initData()

        setUpCamera()

        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        screenHeight = metrics.heightPixels

        // post waits for layout so the new constraint applies to a measured view, pinning imgMain
        // to the parent's bottom.
        mBinding.imgMain.post {
            val params = mBinding.imgMain.layoutParams as ConstraintLayout.LayoutParams
            params.bottomToBottom = ConstraintSet.PARENT_ID
            mBinding.imgMain.layoutParams = params
        }

        // The enemy starts at the top. Each round falls from y = 0.
        mBinding.enemy.post {
            mBinding.enemy.y = 0f
        }
        // ProgressBar clamps progress to max, so resetGame's 1000 also lands at 700. At 5 per hit,
        // emptying the bar takes 140 hits.
        mBinding.enemyHealth.max = 700
        mBinding.enemyHealth.progress = 700

        setUpGameFromLevel(level)

        setUpAudio()

    }

    private fun setUpCamera() {
        // Fixed orientation and the front lens are the defaults; switchCameras changes only the
        // facing.
        mBinding.cameraView.setUseDeviceOrientation(false)
        mBinding.cameraView.facing = Facing.FRONT
        mBinding.cameraView.setFrameProcessingFormat(ImageFormat.YUV_420_888)
        mBinding.cameraView.addCameraListener(object : CameraListener() {

            // This fires once stopVideo has finished writing. The saved path is passed on to the
            // preview screen; a clip deleted by leaving the game opens no preview, and one kept by
            // Home stays in My videos while the main screen opens alone.
            override fun onVideoTaken(result: VideoResult) {
                pathSave = result.file.path
                if (!File(pathSave).exists() || isFinishing) return

                val bundle = Bundle()
                bundle.putInt("START_FROM_GAME", 5)
                bundle.putString("PATH_IMAGE_TIME_WARP", pathSave)
                logEventsScreen("event_screen_game_rank", "BATTLE_SAVE_RECORD_TO_RESULT")
                OpenUtils.startShowInter(this@GameBattleActivity, PreviewRankActivity::class.java, bundle, false, false)
            }
        })
    }

    /**
     * Picks a random track from the app's FaceChallenge/Audio folder as the default. When the
     * folder has no files, pathCurrent stays "" and rounds play without music.
     */
    private fun setUpAudio() {
        listSong.clear()
        listSong.addAll(FileUtils.listFileAudio(FileUtils.getPathFileDir(this@GameBattleActivity) + "/FaceChallenge/Audio"))
        if (listSong.isNotEmpty()) {
            pathCurrent = listSong.random()
            mBinding.nameSong.text = File(pathCurrent).name
        }

    }

    /**
     * When FirebaseQuery returns true, MAX is tried first with the AdMob in-app 2 banner as
     * fallback; otherwise only the AdMob in-app banner is tried. The banner area is hidden when
     * none can show.
     */
    private fun initAds() {
        if (FirebaseQuery.getIsAdmobMaxBanner(this)) {
            if (BannerMAX.getInstance().hasShowAds(this)) {
                BannerMAX.getInstance().showAds(mBinding.lnBanner)
            } else if (BannerInApp2AM.getInstance().hasShowAds(this)) {
                BannerInApp2AM.getInstance().showAds(this, mBinding.lnBanner)
            } else {
                mBinding.lnBanner.goneView()
            }
        } else {
            if (BannerInAppAM.getInstance().hasShowAds(this)) {
                BannerInAppAM.getInstance().showAds(this, mBinding.lnBanner)
            } else {
                mBinding.lnBanner.goneView()
            }
        }

    }

    /**
     * The camera open here pairs with the close in onPause. Both preferences are reread so
     * settings changed elsewhere apply on return.
     */
    override fun onResume() {
        super.onResume()
        mBinding.cameraView.open()

        isMusic = SharePreferUtils.getBoolean("KEY_SWITCH_MUSIC", true)
        isVolume = SharePreferUtils.getBoolean("KEY_SWITCH_CLICK", true)

    }

    override fun onPause() {
        mBinding.cameraView.close()
        super.onPause()
    }

    /**
     * Without the KEY_THUMB_BATTLE_GAME extra, initGame is skipped and listEnemy stays empty.
     */
    private fun initData() {
        datas = intent
        if (datas != null && datas!!.hasExtra("KEY_THUMB_BATTLE_GAME")) {
            idGame = datas!!.getIntExtra("KEY_THUMB_BATTLE_GAME", 1)

            initGame()
        }
    }

    /**
     * Fills the four enemy thumbnails from the first four list entries.
     */
    private fun initGame() {
        initListEnemy()

        Glide.with(this)
            .load(listEnemy[0])
            .into(mBinding.enemy1)
        Glide.with(this)
            .load(listEnemy[1])
            .into(mBinding.enemy2)
        Glide.with(this)
            .load(listEnemy[2])
            .into(mBinding.enemy3)
        Glide.with(this)
            .load(listEnemy[3])
            .into(mBinding.enemy4)
    }

    private fun initListEnemy() {
        Log.e(TAG, "initListEnemy: $idGame")
        // Each game id sets the main character image, the ball drawable and the enemy list
        // together. The else branch leaves imgMain and idBall unchanged.
        listEnemy = when (idGame) {
            1 -> {
                Glide.with(this).load(R.drawable.main_onepiece_1).into(mBinding.imgMain)
                idBall = R.drawable.ball_onepiece_1
                DataUtils.listBattleEnemy1
            }

            2 -> {
                Glide.with(this).load(R.drawable.main_dragonball).into(mBinding.imgMain)
                idBall = R.drawable.ball_goku
                DataUtils.listBattleEnemy2
            }

            3 -> {
                Glide.with(this).load(R.drawable.main_pokemon_1).into(mBinding.imgMain)
                idBall = R.drawable.ball_ben_10
                DataUtils.listBattleEnemy3
            }

            4 -> {
                Glide.with(this).load(R.drawable.main_naruto).into(mBinding.imgMain)
                idBall = R.drawable.ball_naruto
                DataUtils.listBattleEnemy4
            }

            5 -> {
                Glide.with(this).load(R.drawable.main_football).into(mBinding.imgMain)
                idBall = R.drawable.ball_football
                DataUtils.listBattleEnemy5
            }

            6 -> {
                Glide.with(this).load(R.drawable.main_ben10).into(mBinding.imgMain)
                idBall = R.drawable.ball_ben_10
                DataUtils.listBattleEnemy6
            }

            7 -> {
                Glide.with(this).load(R.drawable.main_demon).into(mBinding.imgMain)
                idBall = R.drawable.ball_kimestu
                DataUtils.listBattleEnemy7
            }

            8 -> {
                Glide.with(this).load(R.drawable.main_pokemon_2).into(mBinding.imgMain)
                idBall = R.drawable.ball_pokemon_2
                DataUtils.listBattleEnemy8
            }

            else -> ArrayList()
        }
    }

    override fun onClickViews() {
        super.onClickViews()

        // Confirming while recording stops the video and deletes the file. Setting isGameOver ends
        // the frame loop on its next run, before the fullscreen screen opens.
        mBinding.btnBack.setOnClickListener {
            ConfirmBackDialog(this) {

                if (isRecord) {
                    mBinding.cameraView.stopVideo()
                    FileUtils.deleteFileCache(this, pathSave)
                    isGameOver = true
                    isRecord = false
                }
                OpenUtils.startShowInter(this, NativeFullscreenActivity::class.java, Bundle(), true, true)
            }.show()
        }

        mBinding.btnHint.setOnClickListener {
            HowToUseFragment().replaceFragment2(this, R.id.frameBattle, "FRAGMENT_HOWTO")
        }

        // The video/storage permission is checked before record-audio. A missing one is requested
        // and the flow continues in onPermissionsGranted. Recording starts before resetGame so the
        // clip covers the round from its first frame.
        mBinding.btnStart.setOnClickListener {
            logEventsScreen("event_screen_game_battle", "CLICK_RECORD_START_BATTLE")
            if (PermissionUtils.hasReadVideo(this)) {
                if (PermissionUtils.hasRecordAudio(this)) {
                    startRecording()
                    resetGame(level)
                } else {
                    PermissionUtils.requestRecordAudio(this, "")
                }
            } else {
                PermissionUtils.requestReadVideo(this, "")
            }
        }

        // Every tap fires one ball, with no limit on how many are in flight.
        mBinding.imgMain.setOnClickListener {
            shootBall(idBall)
        }
        mBinding.btnFlipCamera.setOnClickListener {
            switchCameras()
        }

        mBinding.btnStop.setOnClickListener {
            stopRecording()
        }

        mBinding.btnSound.setOnClickListener {
            mSoundFragment.replaceFragment2(this, R.id.frameBattle, "KEY_SONG_FRAGMENT")
        }

        // Clears the chosen track, so the next round plays no music.
        mBinding.btnClose.setOnClickListener {
            mBinding.nameSong.text = "..."
            pathCurrent = ""
        }
    }

    /**
     * Stops the timer and music and finishes the video, after which onVideoTaken fires. Back, hint
     * and sound stay hidden afterwards, and the flip button stays hidden from startGameLoop, while
     * start is shown again.
     */
    private fun stopRecording() {
        timer?.stop()
        pauseAudio()
        mBinding.cameraView.stopVideo()

        mBinding.btnBack.goneView()
        mBinding.btnHint.goneView()
        mBinding.btnSound.goneView()

        isGameOver = true
        isRecord = false
        mBinding.txtTimeCount.text = "00:00:00"

        mBinding.btnStart.visibleView()
        mBinding.btnStop.goneView()
        mBinding.txtTimeCount.goneView()
    }

    /**
     * Names the file from the local date and time down to seconds, so two recordings started in
     * the same second get the same name.
     */
    private fun createOutputFile(): File {
        val dir = FileUtils.getPathFileDir(this) + "/FaceChallenge/Record/"
        val dateFormat: DateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
        val date = Date()
        val fileName = "FaceChallenge_" + dateFormat.format(date) + ".mp4"
        return File(dir, fileName)
    }

    /**
     * Level n shows enemy n - 1 as player2 and n - 1 loss overlays; level 3, for example, shows
     * layerLoss and layerLoss2. Levels above 4 leave the overlays as they were.
     */
    private fun setUpGameFromLevel(level: Int) {
        Glide.with(this).load(listEnemy[level - 1]).into(mBinding.player2)
        when (level) {
            1 -> {
                mBinding.layerLoss.goneView()
                mBinding.layerLoss2.goneView()
                mBinding.layerLoss3.goneView()
                mBinding.layerLoss4.goneView()
            }

            2 -> {
                mBinding.layerLoss.visibleView()
                mBinding.layerLoss2.goneView()
                mBinding.layerLoss3.goneView()
                mBinding.layerLoss4.goneView()
            }

            3 -> {
                mBinding.layerLoss.visibleView()
                mBinding.layerLoss2.visibleView()
                mBinding.layerLoss3.goneView()
                mBinding.layerLoss4.goneView()
            }

            4 -> {
                mBinding.layerLoss.visibleView()
                mBinding.layerLoss2.visibleView()
                mBinding.layerLoss3.visibleView()
                mBinding.layerLoss4.goneView()
            }

            else -> {}
        }
    }

    private fun startRecording() {
        pathSave = createOutputFile().path
        // CameraView writes a snapshot of the preview into this file until stopVideo is called.
        mBinding.cameraView.takeVideoSnapshot(File(pathSave))
        isRecord = true
    }

    /**
     * Adds a 100x100 px ball at imgMain's top. x is imgMain's centre minus 25: with x 300 and
     * width 200 the ball spans 375 to 475, so its centre sits at 425, right of imgMain's centre at
     * 400.
     */
    private fun shootBall(idBall: Int) {
        val ball = ImageView(this)
        ball.setImageResource(idBall)

        val params = ConstraintLayout.LayoutParams(100, 100)
        ball.layoutParams = params
        ball.x = mBinding.imgMain.x + (mBinding.imgMain.width / 2) - 25
        ball.y = mBinding.imgMain.y

        mBinding.layoutRecord.addView(ball)
        activeBalls?.add(ball)
    }

    /**
     * Hides the controls, starts the timer and music, then posts a runnable. It reposts itself
     * every 16 ms (about 60 frames a second) until a collision or isGameOver stops it.
     */
    private fun startGameLoop(level: Int) {
        mBinding.btnFlipCamera.goneView()
        mBinding.btnStart.goneView()
        mBinding.btnStop.visibleView()
        mBinding.txtTimeCount.visibleView()
        timer?.start()
        playAudio(pathCurrent)
        mBinding.btnBack.goneView()
        mBinding.btnHint.goneView()
        mBinding.btnSound.goneView()
        handler!!.post(object : Runnable {
            override fun run() {
                if (!isGameOver) {
                    // Move enemy
                    mBinding.enemy.y = mBinding.enemy.y + enemySpeed

                    // Update ball positions
                    val ballIterator = activeBalls!!.iterator()
                    while (ballIterator.hasNext()) {
                        val ball = ballIterator.next()
                        // Balls rise 10 px per frame.
                        ball.y = ball.y - ballSpeed

                        // Check if ball hits enemy
                        if (checkCollision(ball, mBinding.enemy)) {
                            mBinding.enemyHealth.progress = mBinding.enemyHealth.progress - 5
                            mBinding.layoutRecord.removeView(ball)
                            ballIterator.remove()
                            if (mBinding.enemyHealth.progress <= 0) {
                                gameOver(level, true)
                                // Returning skips the repost at the end, so the loop stops;
                                // gameOver has already set isGameOver.
                                return
                            }
                        }

                        // Remove balls that are off-screen
                        if (ball.y + ball.height < 0) {
                            mBinding.layoutRecord.removeView(ball)
                            ballIterator.remove()
                        }
                    }

                    // Check if enemy hits main
                    if (checkCollision(mBinding.enemy, mBinding.imgMain)) gameOver(level, false)
                    else
                        handler!!.postDelayed(this, 16)
                }
            }
        })
    }

    /**
     * getHitRect gives bounds, with translation included, in each view's parent coordinates, so
     * the overlap test compares views inside the same parent.
     */
    private fun checkCollision(obj1: View, obj2: View): Boolean {
        val rect1 = Rect()
        obj1.getHitRect(rect1)
        val rect2 = Rect()
        obj2.getHitRect(rect2)
        return Rect.intersects(rect1, rect2)
    }

    /**
     * Builds a result dialog from four callbacks. On a win the first advances a level and speeds
     * up the enemy; on a loss it does nothing. The second goes home, the third retries the same
     * level and the fourth stops any recording.
     */
    private fun gameOver(level: Int, isWin: Boolean) {
        isGameOver = true
        if (isWin) {
            logEventsScreen("event_screen_game_battle", "WIN_BATTLE_LEVEL_$level")
            Toast.makeText(this, "You Win!", Toast.LENGTH_SHORT).show()

            val resultGameDialog = ResultGameDialog(this, {
                AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
                // The extra speed stays for the rest of this activity, including later retries.
                enemySpeed += 0.125f
                resetGame(level + 1)
            },{
                AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
                if (isRecord) stopRecording()
                val intent = Intent(this, MainActivity::class.java)
                // Clearing the task leaves MainActivity as the only activity, and finish closes
                // this screen.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            },{
                AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
                resetGame(level)}, {
                AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
                if (isRecord) stopRecording()
            })
            // The dialog gets the outcome, the level, levelMax and the elapsed seconds from
            // onTimeTick.
            resultGameDialog.listenResultGame(true,level, levelMax, timeCount)
            resultGameDialog.show()
        } else {
            logEventsScreen("event_screen_game_battle", "LOSS_BATTLE_LEVEL_$level")
            Toast.makeText(this, "Game Over!", Toast.LENGTH_SHORT).show()
            val resultGameDialog = ResultGameDialog(this, {

            },{
                AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
                if (isRecord) stopRecording()
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            },{
                AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
                resetGame(level)
            }, {
                AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
                if (isRecord) stopRecording()
            })
            resultGameDialog.listenResultGame(false,level, levelMax, timeCount)
            resultGameDialog.show()
        }

    }

    /**
     * Removes leftover balls, resets the enemy and health, and clears isGameOver before
     * startGameLoop, so the first frame runs. It is called from start, from the permission
     * callbacks and from the dialog.
     */
    private fun resetGame(newLevel: Int) {
        logEventsScreen("event_screen_game_battle", "WIN_BATTLE_LEVEL_")
        level = newLevel
        mBinding.enemy.y = 0f
        for (ball in activeBalls!!) {
            mBinding.layoutRecord.removeView(ball)
        }
        activeBalls?.clear()
        mBinding.enemyHealth.progress = 1000
        isGameOver = false

        setUpGameFromLevel(level)
        startGameLoop(level)
    }

    /**
     * Toggles between FRONT and BACK by mFacing. isSwitching is true only while the facing is
     * assigned.
     */
    private fun switchCameras() {

        isSwitching = true
        if (mFacing == 1) {
            mBinding.cameraView.facing = Facing.FRONT
            mFacing = 0
        } else {
            mBinding.cameraView.facing = Facing.BACK
            mFacing = 1
        }
        isSwitching = false
    }

    /**
     * Releases both players. A round still recording is stopped and its file deleted, so an
     * unfinished game leaves no clip.
     */
    override fun onDestroy() {
        if (musicBackground != null) {
            musicBackground?.release()
        }
        if (mediaPlayerClickButton != null) {
            mediaPlayerClickButton?.release()
        }

        if (isRecord) {
            mBinding.cameraView.stopVideo()
            isRecord = false
            FileUtils.deleteFileCache(this, pathSave)
        }
        mBinding.cameraView.destroy()
        handler2.removeCallbacksAndMessages("")
        super.onDestroy()
        handler!!.removeCallbacksAndMessages(null)
    }


    /**
     * EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * The settings dialog appears only for permissions denied for good. Any other denial does
     * nothing, and the player can tap start again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            SettingsDialog.Builder(this).build().show()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        when (requestCode) {
            // The storage request still rechecks record-audio before starting. The record-audio
            // request starts directly.
            REQUEST_CODE_STORAGE_PERMISSION -> {
                if (PermissionUtils.hasRecordAudio(this)) {
                    startRecording()
                    resetGame(level)
                } else {
                    PermissionUtils.requestRecordAudio(this, "")
                }
            }

            REQUEST_CODE_RECORD_AUDIO -> {
                startRecording()
                resetGame(level)
            }

            else -> {}
        }
    }


    /**
     * The old player is stopped, released and replaced with a fresh one before a new source is
     * set. Failures are printed and the round continues without music.
     */
    private fun playAudio(filename: String) {
        if (filename == "") {
            return
        }
        try {
            if (musicBackground != null) {
                musicBackground?.stop()
                musicBackground?.release()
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

    /**
     * Stops rather than pauses, and leaves a fresh idle player. The next playAudio starts its
     * track from the beginning.
     */
    private fun pauseAudio() {
        try {
            if (musicBackground?.isPlaying == true) {
                musicBackground?.stop()
                musicBackground?.release()
                musicBackground = MediaPlayer()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onTimeTick(duration: String, count: Long) {
        mBinding.txtTimeCount.text = duration
        // Integer division drops the fraction: a count of 65432 becomes 65.
        timeCount = count / 1000
    }

    /**
     * The chosen track replaces the current one and plays from the next round.
     */
    override fun setOnClickSongListener(pos: Int, name: String, path: String) {
        mBinding.nameSong.text = name
        pathCurrent = path
    }

    /**
     * System back does nothing, so the on-screen back button with its confirm dialog is the only
     * way out.
     */
    override fun onBackPressed() {}
}
