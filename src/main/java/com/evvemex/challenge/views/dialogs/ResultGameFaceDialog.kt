/*
 * Shows the end-of-game result for the face game: the reached level, the elapsed time, and three
 * buttons that each close the dialog and then hand control back to the caller through a callback.
 * listenResultGame writes into mBinding, so it is meant to be called once the dialog's views are
 * bound.
 */
package com.evvemex.challenge.views.dialogs

import android.app.Activity
import com.bumptech.glide.Glide
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.DialogResultGameShakeBinding
import com.evvemex.challenge.utils.EditUtils
import com.evvemex.challenge.views.bases.BaseDialog

class ResultGameFaceDialog(
    var context: Activity,
    var onClickHome: () -> Unit,
    var onClickRetry: () -> Unit,
    var onClickStop: () -> Unit,
) : BaseDialog<DialogResultGameShakeBinding>(context) {

    override fun getLayoutDialog(): Int {
        return R.layout.dialog_result_game_shake
    }

    override fun initViews() {
        super.initViews()
        // A tap outside does not close this dialog, so the player picks one of the buttons instead
        // of tapping it away.
        setCanceledOnTouchOutside(false)

    }

    override fun onClickViews() {
        super.onClickViews()

        // Each listener dismisses first and then invokes its callback, so the callback runs with
        // the dialog already closing.
        mBinding.btnHomeLoss.setOnClickListener {
            dismiss()
            onClickHome.invoke()
        }

        mBinding.btnRetryLoss.setOnClickListener {
            dismiss()
            onClickRetry.invoke()
        }

        mBinding.btnStopLoss.setOnClickListener {
            dismiss()
            onClickStop.invoke()
        }


    }

    fun listenResultGame(levels: Int, levelMaxs: Int, times: Long) {

        Glide.with(context).load(R.drawable.ic_dialog_win)
            .into(mBinding.imgWinLoss)

        // For example, levels 3 and levelMaxs 10 display as 3/10. times is narrowed to Int before
        // it is formatted.
        mBinding.txtLevel.text = "${levels}/${levelMaxs}"
        mBinding.txtTime.text = EditUtils.convertDuration(times.toInt())
    }
}
