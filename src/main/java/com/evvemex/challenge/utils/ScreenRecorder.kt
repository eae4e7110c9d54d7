/*
 * Records a ConstraintLayout and microphone audio into an MPEG-4 file by repeatedly painting the
 * view onto a MediaRecorder input surface. startRecording configures and prepares the recorder,
 * then startRecordingView launches a background drawing thread and starts the recorder.
 * stopRecording clears the shared volatile flag, waits for that thread and releases the recorder.
 * A start while already recording, or a stop while not recording, does nothing.
 */
package com.evvemex.challenge.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaRecorder
import android.util.Log
import android.view.Surface

import androidx.constraintlayout.widget.ConstraintLayout

import com.evvemex.challenge.app.AppConstants

import java.io.File

class ScreenRecorder(private val context: Context) {
    private var mediaRecorder: MediaRecorder? = null
    private var targetView: ConstraintLayout? = null
    /**
     * Volatile so the drawing thread sees the false that stopRecording writes from another thread.
     */
    @Volatile
    private var isRecording = false
    private var recordingThread: Thread? = null
    private var outputFile: File? = null

    // Bắt đầu quay view
    fun startRecording(view: ConstraintLayout) {
        Log.e("TAG", "view.width: " + view.width+", view.height: " + view.height)
        if (isRecording) return

        targetView = view
        outputFile = File(AppConstants.FOLDER_OUTPUT, "view_record_${System.currentTimeMillis()}.mp4")

        // The setters follow MediaRecorder's required order, with prepare last; the return inside
        // this inline apply exits startRecording itself, so a failed setup leaves isRecording
        // false and starts no thread.
        mediaRecorder = MediaRecorder().apply {
            try {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setVideoSource(MediaRecorder.VideoSource.SURFACE)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setVideoEncodingBitRate(12000000)  // Có thể cần phải điều chỉnh lên cao hơn để rõ nét hơn
                setVideoFrameRate(30)                 // Tốc độ khung hình 30, không cần thay đổi
                setAudioEncodingBitRate(128000)
                setVideoSize(view.width, view.height)
                setOutputFile(outputFile!!.absolutePath)
                setAudioChannels(2)
                setAudioSamplingRate(44100)
                prepare()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("TAG", "startRecording: "+e.message )
                return
            }
        }
        isRecording = true
        startRecordingView()
    }

    private fun startRecordingView() {
        recordingThread = Thread {

            // MediaRecorder only exposes its input surface after prepare, which startRecording has
            // already called.
            val surface: Surface? = mediaRecorder?.surface

            // The loop ends when the flag is cleared or when any drawing step throws. Each frame
            // is drawn at the origin at the view's size, which matches the size given to
            // setVideoSize.
            while (isRecording && surface != null) {
                try {
                    val canvas: Canvas = surface.lockCanvas(null)
                    targetView?.let { view ->
                        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                        val bitmapCanvas = Canvas(bitmap)
                        view.draw(bitmapCanvas)
                        canvas.drawBitmap(bitmap, 0f, 0f, null)
                        bitmap.recycle()
                    }
                    surface.unlockCanvasAndPost(canvas)
                    Thread.sleep(33) // ~30fps
                } catch (e: Exception) {
                    e.printStackTrace()
                    break
                }
            }

        }.apply { start() }

        mediaRecorder?.start()
    }

    // Dừng quay view và lưu file
    @Throws(InterruptedException::class)
    fun stopRecording() {
        if (!isRecording) return

        isRecording = false

        // Đợi thread ghi hình kết thúc
        recordingThread?.join()
        recordingThread = null

        try {
            mediaRecorder?.apply {
                // The drawing thread was joined above, so no canvas is held on the recorder's
                // surface when it is stopped and released.
                stop()
                reset()
                release()
            }
            mediaRecorder = null
            targetView = null
            Log.e("TAG", "stopRecording: " )

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("TAG", "stopRecording Exception: "+e.message )
        }
    }

}
