/*
 * Shows a thank-you dialog that an outside tap cannot close and that dismisses itself three
 * seconds after its views are set up.
 */
package com.evvemex.challenge.views.dialogs

import android.app.Activity
import android.os.Handler
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.DialogThankBinding
import com.evvemex.challenge.views.bases.BaseDialog

class ThankDialog(private val act: Activity) : BaseDialog<DialogThankBinding>(act) {

    override fun getLayoutDialog(): Int {
        return R.layout.dialog_thank
    }

    override fun initViews() {
        super.initViews()
        setCanceledOnTouchOutside(false)
        // The 3000 ms delay starts when initViews runs, on a Handler bound to the calling thread.
        Handler().postDelayed(
            {
                dismiss()
            }, 3000
        )
    }

}
