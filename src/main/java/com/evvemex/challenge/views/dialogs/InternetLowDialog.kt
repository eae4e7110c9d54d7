/*
 * Shows a slow-connection notice from the dialog_internet_slow layout, with no buttons wired here,
 * and it closes on an outside tap.
 */
package com.evvemex.challenge.views.dialogs

import android.app.Activity
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.DialogInternetSlowBinding
import com.evvemex.challenge.views.bases.BaseDialog

class InternetLowDialog constructor(context: Activity) : BaseDialog<DialogInternetSlowBinding>(context) {

    override fun initViews() {
        super.initViews()
        setCanceledOnTouchOutside(true)
    }

    override fun getLayoutDialog(): Int {
        return R.layout.dialog_internet_slow
    }
}
