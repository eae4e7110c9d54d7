package com.evvemex.challenge.views.dialogs

import android.app.Activity
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.DialogNoInternetBinding
import com.evvemex.challenge.views.bases.BaseDialog

/**
 * Shown while there is no connection; it can't be dismissed by the user. tvRetry runs onClick
 * (the screens open the Wi-Fi settings there).
 */
class NoInternetDialog(activity: Activity, private val onClick: () -> Unit) :
    BaseDialog<DialogNoInternetBinding>(activity) {

    override fun getLayoutDialog(): Int {
        return R.layout.dialog_no_internet
    }

    override fun initViews() {
        super.initViews()
        setCancelable(false)
    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding.tvRetry.setOnClickListener { onClick() }
    }
}
