/*
 * Shows the end of a round as a win or loss panel, with the level number, the formatted time and
 * an image loaded through Glide. Callers pass the result through listenResultGame or
 * listenResultGameNoNext, which store level and time and then build the matching layout. Each
 * button closes the dialog before calling its callback, and the win and loss versions of home,
 * retry and stop share one callback each.
 */
package com.evvemex.challenge.views.dialogs

import android.app.Activity
import com.bumptech.glide.Glide
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.DialogResultGameBinding
import com.evvemex.challenge.utils.EditUtils
import com.evvemex.challenge.views.bases.BaseDialog
import com.evvemex.challenge.views.bases.ext.goneView
import com.evvemex.challenge.views.bases.ext.visibleView

class ResultGameDialog constructor(
    var context: Activity,
    var onClickNextLevel: () -> Unit,
    var onClickHome: () -> Unit,
    var onClickRetry: () -> Unit,
    var onClickStop: () -> Unit
) : BaseDialog<DialogResultGameBinding>(context) {
    /**
     * These are read only when a layout is built, so they must be assigned before it, as both
     * listen methods do.
     */
    private var level = 0
    private var levelMax = 0
    private var time = 0L

    override fun initViews() {
        super.initViews()
        setCanceledOnTouchOutside(false)
    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding.btnHomeLoss.setOnClickListener {
            dismiss()
            onClickHome.invoke()
        }
        mBinding.btnHomeWin.setOnClickListener {
            dismiss()
            onClickHome.invoke()
        }
        mBinding.btnNextLevelWin.setOnClickListener {
            dismiss()
            onClickNextLevel.invoke()
        }
        mBinding.btnRetryLoss.setOnClickListener {
            dismiss()
            onClickRetry.invoke()
        }
        mBinding.btnRetryWin.setOnClickListener {
            dismiss()
            onClickRetry.invoke()
        }
        mBinding.btnStopLoss.setOnClickListener {
            dismiss()
            onClickStop.invoke()
        }
        mBinding.btnStopWin.setOnClickListener {
            dismiss()
            onClickStop.invoke()
        }

    }

    /**
     * On a win at the last level the next button is hidden: level 10 with levelMaxs 10 shows no
     * next button, while level 9 shows it.
     */
    fun listenResultGame(isResult: Boolean, levels: Int, levelMaxs: Int, times: Long) {
        level = levels
        levelMax = levelMaxs
        time = times
        if (isResult) {
            setUpLayoutWin()
        } else {
            setUpLayoutLoss()
        }
    }

    /**
     * Hides the next button up front and leaves levelMax unchanged, so a win through this path
     * never offers a next level.
     */
    fun listenResultGameNoNext(isResult: Boolean, levels: Int, times: Long) {
        mBinding.btnNextLevelWin.goneView()
        level = levels
        time = times
        if (isResult) {
            setUpLayoutWin()
        } else {
            setUpLayoutLoss()
        }
    }

    private fun setUpLayoutLoss() {
        mBinding.layoutBtnLoss.visibleView()
        mBinding.layoutBtnWin.goneView()
        Glide.with(context)
            .load(R.drawable.ic_dialog_loss)
            .into(mBinding.imgWinLoss)

        mBinding.txtLevel.text = level.toString()
        mBinding.txtTime.text = EditUtils.convertDuration(time.toInt())
    }

    private fun setUpLayoutWin() {
        mBinding.layoutBtnWin.visibleView()
        mBinding.layoutBtnLoss.goneView()
        Glide.with(context)
            .load(R.drawable.ic_dialog_win)
            .into(mBinding.imgWinLoss)

        mBinding.txtLevel.text = level.toString()
        mBinding.txtTime.text = EditUtils.convertDuration(time.toInt())
        if (level == levelMax) {
            mBinding.btnNextLevelWin.goneView()
        }
    }


    override fun getLayoutDialog(): Int {
        return R.layout.dialog_result_game
    }
}
