/*
 * Lets the user pick one to five stars and then routes the rating. Two stars or fewer open
 * FeedbackDialog, and three or more open the store page and store a preference flag.
 * eventClickStar wires the star images and keeps starRate in step with the tapped star, and the
 * rate button reads starRate when tapped.
 */
package com.evvemex.challenge.views.dialogs

import android.content.Context
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.DialogRateApp2Binding
import com.evvemex.challenge.utils.SettingUtils
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.bases.BaseDialog

class RateAppDialog constructor(private val context: Context) : BaseDialog<DialogRateApp2Binding>(context) {

    /**
     * Defaults to five, so tapping rate without choosing a star takes the store path.
     */
    var starRate = 5

    override fun initViews() {
        super.initViews()
        setCanceledOnTouchOutside(true)
        eventClickStar()
    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding.btnRateStar.setOnClickListener {
            logEvents("click_rate_dialog")
            // For example, tapping rate2s sets starRate to 2 and shows feedback, while rate3s sets
            // 3 and goes to the store.
            if (starRate <= 2) {
                FeedbackDialog(context).show()
            } else {
                SettingUtils.rateApp(context, "market://details?id=" + context.packageName)
                // This flag is set only on the store path, never after feedback.
                SharePreferUtils.putBoolean("KEY_RATE_5S", true)
            }
            dismiss()
        }

        mBinding.exitRate.setOnClickListener {
            logEvents("click_cancel_rate_dialog")
            dismiss()
        }
    }

    override fun getLayoutDialog(): Int {
        return R.layout.dialog_rate_app2
    }

    private fun eventClickStar() {
        val listStar = arrayOf(
            mBinding.rate1s,
            mBinding.rate2s,
            mBinding.rate3s,
            mBinding.rate4s,
            mBinding.rate5s,
        )

        for (i in listStar.indices) {
            listStar[i].setOnClickListener {
                // Every star is cleared, then stars are filled from the first to the tapped one.
                // For example, tapping rate3s (i = 2) fills three stars and rates 3.
                for (imgStar in listStar) {
                    imgStar.setImageResource(R.drawable.img_rate_un_choose)
                }
                for (j in 0..i) {
                    listStar[j].setImageResource(R.drawable.img_rate_choose)
                }
                starRate = i + 1
            }
        }
    }
}
