/*
 * Collects free-text feedback and passes it to SettingUtils.sendFeedback under the subject
 * "Feedback", logging an event for each button. The later button logs and closes without sending,
 * and an outside tap also closes the dialog.
 */
package com.evvemex.challenge.views.dialogs

import android.content.Context
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.DialogFeedbackBinding
import com.evvemex.challenge.utils.SettingUtils
import com.evvemex.challenge.views.bases.BaseDialog

class FeedbackDialog constructor(context: Context) : BaseDialog<DialogFeedbackBinding>(context) {
    /**
     * Holds the last text read from the field and stays empty until send is tapped.
     */
    var messageFeedbackDialog: String = ""

    override fun initViews() {
        super.initViews()
        setCanceledOnTouchOutside(true)
    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding.btnSendFeedback.setOnClickListener {
            logEvents("click_feedback_dialog")
            // The field is read at tap time with no emptiness check, so a blank field sends an
            // empty message.
            messageFeedbackDialog = mBinding.edtFeedback.text.toString()
            SettingUtils.sendFeedback(context, "Feedback", messageFeedbackDialog)
            dismiss()
        }

        mBinding.btnLater.setOnClickListener {
            logEvents("click_cancel_feedback_dialog")
            dismiss()
        }


    }

    override fun getLayoutDialog(): Int {
        return R.layout.dialog_feedback
    }

}
