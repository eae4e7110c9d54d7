package com.evvemex.challenge.views.activities.game.face

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.camera.core.CameraSelector
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.evvemex.challenge.R
import com.evvemex.challenge.app.AppConstants
import com.evvemex.challenge.models.LogEvents
import com.evvemex.challenge.utils.FileUtils
import com.evvemex.challenge.utils.OpenUtils
import com.evvemex.challenge.utils.ScreenRecorder
import com.evvemex.challenge.utils.Timer
import com.evvemex.challenge.views.activities.game.BaseGameActivity
import com.evvemex.challenge.views.activities.main.MainActivity
import com.evvemex.challenge.views.dialogs.ResultGameFaceDialog
import java.io.File

/**
 * The face quiz over the camera preview (CameraX): a round of LEVEL_MAX questions, each answered
 * with one of two answer views (0 left, 1 right) while the screen records layoutRecord with
 * ScreenRecorder. Answers count only while recording. After the last one the result dialog shows
 * the score; its stop, like btnStop, hands the clip to the preview screen. Extras: KEY_SEND_TOTAL
 * (category) and KEY_SEND_POS (theme). Layout ids used besides the base's: previewView,
 * layoutRecord, layoutQuestion, btnStart and txtTimeCount.
 */
abstract class BaseFaceGameActivity<T : ViewDataBinding> : BaseGameActivity<T>(), Timer.OnTimerTickListener {

    protected var total = 1
    protected var pos = 0
    private var level = 0
    private var score = 0
    private var rightAnswer = 0
    private var isAnswered = false
    private var timeCount = 0L
    private var timer: Timer? = null
    private var screenRecorder: ScreenRecorder? = null
    private var cameraController: LifecycleCameraController? = null
    private val handler = Handler(Looper.getMainLooper())

    /** Shows question level (0 until LEVEL_MAX) and returns the right answer, 0 or 1. */
    protected abstract fun showQuestion(level: Int): Int

    override fun initViews() {
        super.initViews()
        total = intent.getIntExtra("KEY_SEND_TOTAL", total)
        pos = intent.getIntExtra("KEY_SEND_POS", pos)
        timer = Timer(0, this)
        nextQuestion(0)
    }

    override fun onClickViews() {
        super.onClickViews()
        view<View>(R.id.btnStart).setOnClickListener {
            click()
            requestStart()
        }
    }

    override fun openCamera() {
        cameraController = LifecycleCameraController(this).apply {
            cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
            bindToLifecycle(this@BaseFaceGameActivity)
        }
        view<PreviewView>(R.id.previewView).controller = cameraController
    }

    override fun flipCamera() {
        cameraController?.apply {
            cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                CameraSelector.DEFAULT_BACK_CAMERA
            } else {
                CameraSelector.DEFAULT_FRONT_CAMERA
            }
        }
    }

    /** The answer views call this with 0 (left) or 1 (right). */
    protected fun answer(index: Int) {
        if (!isRecord || isAnswered) return
        isAnswered = true
        if (index == rightAnswer) score++
        markQuestion(index == rightAnswer)
        handler.postDelayed({ nextQuestion(level + 1) }, 1000)
    }

    private fun nextQuestion(next: Int) {
        if (next == LEVEL_MAX) {
            showResult()
            return
        }
        level = next
        isAnswered = false
        rightAnswer = showQuestion(level)
        markQuestion(null)
    }

    /** Colours the question box: right, wrong, or back to plain (null). */
    protected open fun markQuestion(isRight: Boolean?) {
        view<View>(R.id.layoutQuestion).setBackgroundResource(
            when (isRight) {
                true -> R.drawable.bg_question_face_true
                false -> R.drawable.bg_question_face_false
                null -> R.drawable.bg_question_face
            }
        )
    }

    private fun showResult() {
        ResultGameFaceDialog(this, {
            click()
            keepClip()
            startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }, {
            click()
            score = 0
            nextQuestion(0)
        }, {
            click()
            stopRecording()
        }).apply {
            listenResultGame(score, LEVEL_MAX, timeCount)
            show()
        }
    }

    override fun startRecording() {
        logEventsScreen("event_screen_game_quiz", LogEvents.CLICK_RECORD_START_QUIZ.name)
        File(AppConstants.FOLDER_OUTPUT).mkdirs()
        screenRecorder = ScreenRecorder(this).also { it.startRecording(view<ConstraintLayout>(R.id.layoutRecord)) }
        isRecord = true
        showRecording(true)
        timer?.start()
        playSong()
    }

    override fun stopRecording() {
        if (!keepClip()) return
        logEventsScreen("event_screen_game_quiz", LogEvents.QUIZ_SAVE_RECORD_TO_RESULT.name)
        openPreview()
    }

    /**
     * Ends a recording and keeps its clip; false when there is none. ScreenRecorder writes into
     * AppConstants.FOLDER_OUTPUT under a name it keeps to itself, so the newest file there is the
     * clip; it moves to the record folder so My videos lists it.
     */
    private fun keepClip(): Boolean {
        if (!isRecord) return false
        endRecording()
        val clip = latestClip() ?: return false
        val file = newRecordFile()
        pathSave = if (clip.renameTo(file)) file.path else clip.path
        return true
    }

    private fun latestClip() = File(AppConstants.FOLDER_OUTPUT).listFiles()?.maxByOrNull { it.lastModified() }

    /** Ends the clip and puts the round back to its first question. */
    private fun endRecording() {
        isRecord = false
        screenRecorder?.stopRecording()
        timer?.stop()
        stopSong()
        handler.removeCallbacksAndMessages(null)
        showRecording(false)
        score = 0
        nextQuestion(0)
    }

    private fun dropRecording() {
        if (!isRecord) return
        endRecording()
        latestClip()?.let { FileUtils.deleteFileCache(this, it.path) }
    }

    private fun showRecording(on: Boolean) {
        showRecording(on, view(R.id.btnStart))
        view<View>(R.id.txtTimeCount).isVisible = on
    }

    override fun leaveGame() {
        dropRecording()
        OpenUtils.backShowInter(this)
    }

    override fun onTimeTick(duration: String, count: Long) {
        view<TextView>(R.id.txtTimeCount).text = duration
        timeCount = count / 1000
    }

    override fun onDestroy() {
        dropRecording()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val LEVEL_MAX = 5
    }
}
