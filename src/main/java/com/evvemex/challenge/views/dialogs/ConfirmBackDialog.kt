/*
 * Asks the user to confirm going back. The cancel button only closes the dialog, while the delete
 * button closes it and then runs the caller's onClickDelete callback.
 */
package com.evvemex.challenge.views.dialogs

import android.content.Context
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.DialogBackBinding
import com.evvemex.challenge.views.bases.BaseDialog

class ConfirmBackDialog constructor(context: Context, val onClickDelete: () -> Unit) : BaseDialog<DialogBackBinding>(context) {
    override fun initViews() {
        super.initViews()
        // An outside tap cannot dismiss it, so the two buttons decide the outcome.
        setCanceledOnTouchOutside(false)
    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }

        mBinding.btnDelete.setOnClickListener {
            dismiss()
            onClickDelete.invoke()
        }
    }

    override fun getLayoutDialog(): Int {
        return R.layout.dialog_back
    }
}
