package com.evvemex.challenge.views.activities.game.face

import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityGameFaceEmojiShakeBinding
import kotlin.random.Random

/**
 * Emoji face-shake quiz (KEY_SEND_TOTAL 4). Theme n = KEY_SEND_POS + 1 has five questions a..e:
 * the picture thumb_emoji_n_x, answered by ans_emoji_n_x_1 (the right one) or ans_emoji_n_x_2,
 * shown left and right in random order.
 */
class GameFaceEmojiShakeActivity : BaseFaceGameActivity<ActivityGameFaceEmojiShakeBinding>() {

    override fun getLayoutActivity(): Int = R.layout.activity_game_face_emoji_shake

    override val songFrameId = R.id.frameFaceShakeEmoji

    override fun onClickViews() {
        super.onClickViews()
        mBinding.txtAnswer1.setOnClickListener { answer(0) }
        mBinding.txtAnswer2.setOnClickListener { answer(1) }
    }

    override fun showQuestion(level: Int): Int {
        val name = "emoji_${pos % 8 + 1}_${'a' + level}"
        val side = Random.nextInt(2)
        mBinding.txtQuestion.setImageResource(drawableId("thumb_$name"))
        mBinding.txtAnswer1.setImageResource(drawableId("ans_${name}_${side + 1}"))
        mBinding.txtAnswer2.setImageResource(drawableId("ans_${name}_${2 - side}"))
        return side
    }
}
