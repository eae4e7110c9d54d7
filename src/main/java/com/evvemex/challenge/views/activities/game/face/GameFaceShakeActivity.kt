/*
 * Builds each face-shake question from one running number n = pos * LEVEL_MAX + level, so theme
 * pos starts at n = 5 * pos and later themes carry on through the same question lists.
 * showQuestion picks a text or a clock question, writes the right and wrong answers into the
 * matching pair of views on a random side, and returns that side. The base class compares the
 * returned side with the tapped index. isClock is set in showQuestion and also tells markQuestion
 * which question box to colour.
 */
package com.evvemex.challenge.views.activities.game.face

import androidx.core.view.isVisible
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityGameFaceShakeBinding
import kotlin.random.Random

/**
 * Face-shake quiz of the music (KEY_SEND_TOTAL 1), math (2) and spelling (3) themes: a text
 * question with two answers, left and right (txtAnswer1/2). Every second math question is a clock
 * to read instead (layoutType2, answers txtAnswer3/4). The theme (KEY_SEND_POS) picks where in
 * the category's questions the round starts.
 */
class GameFaceShakeActivity : BaseFaceGameActivity<ActivityGameFaceShakeBinding>() {

    /**
     * Set in showQuestion, which the base class calls before markQuestion(null) for the same
     * question, so the box reset always matches the new layout.
     */
    private var isClock = false

    override fun getLayoutActivity(): Int = R.layout.activity_game_face_shake

    override val songFrameId = R.id.frameFaceShake

    override fun onClickViews() {
        super.onClickViews()
        mBinding.txtAnswer1.setOnClickListener { answer(0) }
        mBinding.txtAnswer2.setOnClickListener { answer(1) }
        // The clock layout's answers use the same indices as the text layout's, 0 on the left and
        // 1 on the right.
        mBinding.txtAnswer3.setOnClickListener { answer(0) }
        mBinding.txtAnswer4.setOnClickListener { answer(1) }
    }

    override fun showQuestion(level: Int): Int {
        val n = pos * LEVEL_MAX + level
        // Only math (total 2) alternates: levels 1 and 3 are clocks, and levels 0, 2 and 4 are
        // text.
        isClock = total == 2 && level % 2 == 1
        mBinding.layoutType1.isVisible = !isClock
        mBinding.layoutType2.isVisible = isClock
        val (right, wrong) = if (isClock) clockQuestion(n) else textQuestion(n)
        val answers = if (isClock) listOf(mBinding.txtAnswer3, mBinding.txtAnswer4) else listOf(mBinding.txtAnswer1, mBinding.txtAnswer2)
        // side is where the right answer lands; side 1 puts it in the right-hand view and the
        // wrong answer in the left-hand one.
        val side = Random.nextInt(2)
        answers[side].text = right
        answers[1 - side].text = wrong
        return side
    }

    private fun textQuestion(n: Int): Pair<String, String> {
        val (question, right, wrong) = when (total) {
            2 -> {
                // Example: n = 7 gives a = 7 % 9 + 2 = 9 and b = 49 % 10 + 1 = 10, so the question
                // is 9 + 10 = ?, the right answer is 19 and, since n is odd, the wrong answer is
                // 18; the wrong answer always differs from the right one by 1.
                val a = n % 9 + 2
                val b = n * 7 % 10 + 1
                Triple("$a + $b = ?", "${a + b}", "${a + b + if (n % 2 == 0) 1 else -1}")
            }
            // Indexing modulo the list size wraps around, so themes past the list's end reuse its
            // questions.
            3 -> SPELLING[n % SPELLING.size].let { Triple("Which is spelled right?", it.first, it.second) }
            else -> MUSIC[n % MUSIC.size]
        }
        mBinding.txtQuestion.text = question
        return right to wrong
    }

    /** Sets the hands (the hour hand is the shorter one) to a quarter hour. */
    private fun clockQuestion(n: Int): Pair<String, String> {
        // Example: n = 6 gives hour 7 and minute 6 % 4 * 15 = 30, so the right answer is 7:30; the
        // wrong answer adds an hour and half an hour, giving 8:00.
        val hour = n % 12 + 1
        val minute = n % 4 * 15
        mBinding.imgClock.setImageResource(R.drawable.img_clock)
        mBinding.imgHandClock.setImageResource(R.drawable.img_hand_clock)
        mBinding.imgHandClockRight.setImageResource(R.drawable.img_hand_clock)
        mBinding.imgHandClock.scaleY = 0.6f
        // 30 degrees per hour plus half a degree per minute, so at 7:30 the hour hand sits at 225
        // degrees, between 7 and 8; the minute hand turns 6 degrees per minute.
        mBinding.imgHandClock.rotation = hour * 30 + minute / 2f
        mBinding.imgHandClockRight.rotation = minute * 6f
        return "%d:%02d".format(hour, minute) to "%d:%02d".format(hour % 12 + 1, (minute + 30) % 60)
    }

    override fun markQuestion(isRight: Boolean?) {
        // Text questions keep the base colouring of layoutQuestion, while clocks colour
        // layoutQuestion2 instead.
        if (!isClock) return super.markQuestion(isRight)
        mBinding.layoutQuestion2.setBackgroundResource(
            when (isRight) {
                true -> R.drawable.bg_question_face2_true
                false -> R.drawable.bg_question_face2_false
                null -> R.drawable.bg_question_face2
            }
        )
    }

    companion object {
        /** Question, right answer, wrong answer. */
        private val MUSIC = listOf(
            Triple("Which is a string instrument?", "Guitar", "Drum"),
            Triple("How many lines has a music staff?", "5", "4"),
            Triple("Which one do you blow into?", "Flute", "Violin"),
            Triple("How many keys has a full piano?", "88", "78"),
            Triple("Which note comes after Do?", "Re", "Mi"),
            Triple("Which one do you hit?", "Drum", "Cello"),
            Triple("Who wrote Für Elise?", "Beethoven", "Mozart"),
            Triple("How many strings has a violin?", "4", "6"),
            Triple("Which sign means loud?", "f", "p"),
            Triple("Which one has keys and pedals?", "Piano", "Trumpet")
        )

        /** Right spelling, wrong spelling. */
        private val SPELLING = listOf(
            "because" to "becuase", "friend" to "freind", "believe" to "beleive", "receive" to "recieve",
            "separate" to "seperate", "definitely" to "definately", "tomorrow" to "tommorow",
            "beautiful" to "beatiful", "necessary" to "neccessary", "library" to "libary"
        )
    }
}
