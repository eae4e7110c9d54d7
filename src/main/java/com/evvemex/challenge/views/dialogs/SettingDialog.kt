/*
 * Lets the player turn background music and click sounds on or off, and opens the language,
 * feedback and rating actions. initViews reads both switches from SharePreferUtils under
 * KEY_SWITCH_MUSIC and KEY_SWITCH_CLICK, and each defaults to on when nothing is stored. Each tap
 * flips the cached flag, swaps the icon, stores the new value and reports it through onMusic or
 * onSfx. The other three buttons close the dialog before calling their callback.
 */
package com.evvemex.challenge.views.dialogs

import android.app.Activity
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.DialogSettingBinding
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.bases.BaseDialog

class SettingDialog(
    val context: Activity,
    val onMusic: (Boolean) -> Unit,
    val onSfx: (Boolean) -> Unit,
    val onClickLanguage: () -> Unit,
    val onClickFeedback: () -> Unit,
    val onClickRate: () -> Unit
) : BaseDialog<DialogSettingBinding>(context) {

    /**
     * These mirror the stored preferences, so a tap knows which way to flip without reading
     * storage again.
     */
    private var isMusic = false
    private var isVolume = false

    override fun getLayoutDialog(): Int {
        return R.layout.dialog_setting
    }

    override fun initViews() {
        super.initViews()
        // Unlike the result dialog, a tap outside closes this one. Switch changes are saved on
        // each tap, so closing the dialog loses none of them.
        setCanceledOnTouchOutside(true)

        isMusic = SharePreferUtils.getBoolean("KEY_SWITCH_MUSIC", true)
        if (isMusic){
            mBinding.switchEvent.setImageResource(R.drawable.ic_switch_music_on)
        }else{
            mBinding.switchEvent.setImageResource(R.drawable.ic_switch_music_off)
        }

        isVolume = SharePreferUtils.getBoolean("KEY_SWITCH_CLICK", true)
        if (isVolume){
            mBinding.switchEventVolume.setImageResource(R.drawable.ic_switch_music_on)
        }else{
            mBinding.switchEventVolume.setImageResource(R.drawable.ic_switch_music_off)
        }

    }

    override fun onClickViews() {
        super.onClickViews()

        mBinding.btnLanguage.setOnClickListener {
            dismiss()
            onClickLanguage.invoke()
        }

        // Each tap runs in this order: flag, icon, preference, then callback, so the listener sees
        // a value that is already persisted. For example, with music on, a tap stores false and
        // calls onMusic(false).
        mBinding.btnMusic.setOnClickListener {
            if (isMusic) {
                isMusic = false
                mBinding.switchEvent.setImageResource(R.drawable.ic_switch_music_off)
                SharePreferUtils.putBoolean("KEY_SWITCH_MUSIC", false)
                onMusic(false)
            } else {
                isMusic = true
                mBinding.switchEvent.setImageResource(R.drawable.ic_switch_music_on)
                SharePreferUtils.putBoolean("KEY_SWITCH_MUSIC", true)
                onMusic(true)
            }
        }

        // Click sounds follow the same flow. KEY_SWITCH_CLICK is the key ThemeFaceShakeFragment
        // reads in onResume, so its click sound follows this switch.
        mBinding.btnVolume.setOnClickListener {
            if (isVolume) {
                isVolume = false
                mBinding.switchEventVolume.setImageResource(R.drawable.ic_switch_music_off)
                SharePreferUtils.putBoolean("KEY_SWITCH_CLICK", false)
                onSfx(false)
            } else {
                isVolume = true
                mBinding.switchEventVolume.setImageResource(R.drawable.ic_switch_music_on)
                SharePreferUtils.putBoolean("KEY_SWITCH_CLICK", true)
                onSfx(true)
            }
        }

        mBinding.btnSendFeedback.setOnClickListener {
            dismiss()
            onClickFeedback.invoke()
        }

        mBinding.btnRate.setOnClickListener {
            dismiss()
            onClickRate.invoke()
        }

    }
}
