/*
 * Confirms a delete. Cancel just closes the dialog, while delete calls dismiss() first and then
 * onClickDelete, so the callback runs once the dialog has been told to close.
 */
package com.evvemex.challenge.views.dialogs

import android.content.Context
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.DialogDeleteBinding
import com.evvemex.challenge.views.bases.BaseDialog

class DeleteDialog constructor(context: Context, val onClickDelete: () -> Unit) : BaseDialog<DialogDeleteBinding>(context) {
    override fun initViews() {
        super.initViews()
        // An outside tap does not dismiss this confirmation.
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
        return R.layout.dialog_delete
    }

}
