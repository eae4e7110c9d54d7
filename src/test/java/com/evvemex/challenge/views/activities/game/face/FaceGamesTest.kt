/*
 * Opens three face screens directly with the extras the app would send. The math and emoji quizzes
 * each ask five questions, answered 1.2 s apart, and their result dialog shows right answers over
 * five. The last test holds every IO thread busy while the category screen opens. RecorderDevice
 * writes a file when the recorder stops, so a clip exists for previewsTheClip and
 * endsOnMainKeepingTheClip to check.
 */
package com.evvemex.challenge.views.activities.game.face

import android.app.Activity
import android.media.MediaRecorder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evvemex.challenge.AppHost
import com.evvemex.challenge.R
import com.evvemex.challenge.app.AppConstants
import com.evvemex.challenge.views.activities.game.GamePlay.dialog
import com.evvemex.challenge.views.activities.game.GamePlay.endsOnMainKeepingTheClip
import com.evvemex.challenge.views.activities.game.GamePlay.grantAll
import com.evvemex.challenge.views.activities.game.GamePlay.open
import com.evvemex.challenge.views.activities.game.GamePlay.previewsTheClip
import com.evvemex.challenge.views.activities.game.GamePlay.tap
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * The face quizzes over the (empty, camera-less) CameraX preview. They record their own views with
 * the device's MediaRecorder; here [RecorderDevice] stands in for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecorderDevice::class])
class FaceGamesTest {
    @Before
    fun freshConfig() = FirebaseRemoteConfig.reset()

    /**
     * True when the view's background was inflated from [drawable]; Robolectric's shadow remembers
     * the resource id each drawable came from.
     */
    private fun View.shows(drawable: Int) = shadowOf(background).createdFromResId == drawable

    @Test
    fun theMathQuizCountsTheRightAnswersAndItsClipGoesToThePreview() {
        grantAll()
        val host = AppHost().online(true)
        val quiz = host.open(GameFaceShakeActivity::class.java, "KEY_SEND_TOTAL" to 2, "KEY_SEND_POS" to 0)
        // With these extras the first question is an addition.
        assertEquals("2 + 1 = ?", quiz.findViewById<TextView>(R.id.txtQuestion)!!.text)
        quiz.tap(R.id.btnStart)
        // Counts only answers whose box turned to its true background, so the test does not assume
        // which tapped answer is right: if levels 0, 2 and 4 turn true, the dialog must read 3/5.
        var right = 0
        for (level in 0 until 5) {
            val clock = level % 2 == 1 // every second math question is a clock to read
            assertEquals(clock, quiz.findViewById<View>(R.id.layoutType2)!!.isShown)
            // Answer 1 for sums and answer 3 for clocks; whichever is right, the box colour
            // decides the count.
            quiz.tap(if (clock) R.id.txtAnswer3 else R.id.txtAnswer1)
            val box = quiz.findViewById<View>(if (clock) R.id.layoutQuestion2 else R.id.layoutQuestion)!!
            if (box.shows(if (clock) R.drawable.bg_question_face2_true else R.drawable.bg_question_face_true)) right++
            host.run(1.2)
        }
        assertEquals("$right/5", dialog.findViewById<TextView>(R.id.txtLevel)!!.text)

        dialog.tap(R.id.btnStopLoss)
        host.previewsTheClip()
    }

    @Test
    fun theEmojiQuizWonThenHomeKeepsItsClip() {
        grantAll()
        val screens = mutableListOf<Activity>()
        val host = AppHost { screens += it }.online(true)
        val quiz = host.open(GameFaceEmojiShakeActivity::class.java, "KEY_SEND_TOTAL" to 4, "KEY_SEND_POS" to 2)
        quiz.tap(R.id.btnStart)
        for (question in 'a'..'e') {
            // The right emoji for question a to e is the drawable named ans_emoji_3_<letter>_1;
            // single() fails unless exactly one of the two answers shows it.
            val rightOne = quiz.resources.getIdentifier("ans_emoji_3_${question}_1", "drawable", quiz.packageName)
            val answer = listOf(R.id.txtAnswer1, R.id.txtAnswer2)
                .single { shadowOf(quiz.findViewById<ImageView>(it)!!.drawable).createdFromResId == rightOne }
            quiz.tap(answer)
            host.run(1.2)
        }
        assertEquals("5/5", dialog.findViewById<TextView>(R.id.txtLevel)!!.text)

        dialog.tap(R.id.btnHomeLoss)
        host.endsOnMainKeepingTheClip(screens)
        // Home also leaves the output folder empty.
        assertEquals(emptyList<String>(), File(AppConstants.FOLDER_OUTPUT).list()!!.toList())
    }

    @Test
    fun theCategoriesFillTheirPagesWhenTheLoadEndsAfterTheFirstResume() {
        val busy = CountDownLatch(1) // a slow device: all 64 IO threads are busy while the screen opens
        // Dispatchers.IO allows 64 threads by default, so these 64 waits take every one, and the
        // screen's IO work queues until countDown.
        repeat(64) { CoroutineScope(Dispatchers.IO).launch { busy.await() } }
        val host = AppHost().online(true)
        val screen = host.open(CategoryFaceShakeActivity::class.java) as CategoryFaceShakeActivity
        busy.countDown()
        host.run(1.0)
        // Even though the load ends after the first resume, the pager still gets its four pages.
        assertEquals(4, screen.mBinding.viewPager.adapter!!.itemCount)
    }
}

/** The device's recorder: when stopped, the clip is at its output path. */
@Implements(MediaRecorder::class)
class RecorderDevice : ShadowMediaRecorder() {
    @Implementation
    override fun stop() {
        // The shadow's own stop runs first so its state bookkeeping stays right; the file is then
        // written at the recorder's output path.
        super.stop()
        File(outputPath).writeText("stand-in screen clip")
    }
}
