/*
 * Offers to leave the app. The exit text closes the dialog and runs onClickExit, and the continue
 * text only closes it.
 */
package com.evvemex.challenge.views.dialogs

import android.content.Context
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.DialogExitAppBinding
import com.evvemex.challenge.views.bases.BaseDialog

class ExitAppDialog constructor(context: Context, val onClickExit: () -> Unit) : BaseDialog<DialogExitAppBinding>(context) {

    override fun initViews() {
        super.initViews()
    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding.tvExit.setOnClickListener {
            // Dismissing comes before onClickExit, so the callback does not have to close the
            // dialog itself.
            dismiss()
            onClickExit.invoke()
        }
        mBinding.tvContinue.setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutDialog(): Int {
        return R.layout.dialog_exit_app
    }

}
