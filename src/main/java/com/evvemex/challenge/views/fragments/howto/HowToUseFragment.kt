/*
 * Shows the how-to-use screen from fragment_how_to_use; its back button calls backStack2 with the
 * tag "FRAGMENT_HOWTO".
 */
package com.evvemex.challenge.views.fragments.howto

import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.FragmentHowToUseBinding
import com.evvemex.challenge.views.bases.BaseFragment

class HowToUseFragment :BaseFragment<FragmentHowToUseBinding>() {

    override fun getLayoutFragment(): Int =
        R.layout.fragment_how_to_use

    override fun onClickViews() {
        super.onClickViews()
        mBinding.btnBack.setOnClickListener {
            backStack2("FRAGMENT_HOWTO")
        }
    }
}
