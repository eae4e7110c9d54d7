/*
 * Shows a two-column grid of face-shake themes for one category and, when a theme is tapped, opens
 * PrepareActivity through an interstitial helper. newInstance stores the CategoryModel in the
 * arguments. initViews builds the adapter, reads the category id into total, loads that category's
 * themes from DataUtils and starts a native ad load. The tap handler plays the click sound, logs
 * an analytics event chosen by total, and passes total and the tapped position on. onResume
 * re-reads the click-sound setting, and onDestroy releases the MediaPlayer.
 */
package com.evvemex.challenge.views.fragments.face_shake

import android.app.Activity
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.FragmentThemeFaceShakeBinding
import com.evvemex.challenge.models.CategoryModel
import com.evvemex.challenge.models.GameModel
import com.evvemex.challenge.utils.AudioUtils
import com.evvemex.challenge.utils.DataUtils
import com.evvemex.challenge.utils.OpenUtils
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.activities.game.face.prepare.PrepareActivity
import com.evvemex.challenge.views.bases.BaseFragment
import com.module.max_configs.network.am.natives.admob.NativeCenterAM
import com.module.max_configs.network.max.natives.NativeCenterMAX
import com.module.max_configs.query.FirebaseQuery

class ThemeFaceShakeFragment : BaseFragment<FragmentThemeFaceShakeBinding>() {

    companion object {
        /**
         * This is the argument key shared by newInstance and initViews.
         */
        const val KEY_CATEGORY_DATA = "KEY_CATEGORY_DATA"

        fun newInstance(categoryData: CategoryModel): ThemeFaceShakeFragment {
            val args = Bundle()
            args.putSerializable(KEY_CATEGORY_DATA, categoryData)
            val fragment = ThemeFaceShakeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var mThemeShakeAdapter: ThemeShakeAdapter? = null
    private var mediaPlayerClickButton: MediaPlayer? = null
    private var isVolume = false
    private var total = 0
    private var listTheme = arrayListOf<GameModel>()

    override fun getLayoutFragment(): Int {
        return R.layout.fragment_theme_face_shake
    }

    override fun initViews() {
        super.initViews()
        activity?.let { act ->
            initAdapter(act)
            mediaPlayerClickButton = MediaPlayer.create(activity, R.raw.click_botton)
            arguments?.let { bundle ->
                val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    bundle.getSerializable(
                        KEY_CATEGORY_DATA,
                        CategoryModel::class.java
                    ) else bundle.getSerializable(KEY_CATEGORY_DATA) as? CategoryModel
                // A missing category becomes -1, which matches none of the 1 to 4 analytics
                // branches. What the list holds for it is up to DataUtils.getListFaceThumb.
                total = data?.categoryId ?: -1
                listTheme.clear()
                listTheme.addAll(DataUtils.getListFaceThumb(total))
                // Ads are switched off before the data goes in and switched on only when more than
                // two themes exist. For example, 3 themes turn them on, while 2 leave them off.
                mThemeShakeAdapter?.setShowAds(false)
                mThemeShakeAdapter?.clearData()
                mThemeShakeAdapter?.submitData(listTheme)
                if (listTheme.size > 2) mThemeShakeAdapter?.setShowAds(true)
            }

            //Native
            if (FirebaseQuery.getIsAdmobMaxNative(act)) {
                NativeCenterMAX.getInstance().loadNativeCenterMAX(act)
            } else {
                NativeCenterAM.getInstance().loadNativeGA(act)
            }
        }
    }

    private fun initAdapter(act: Activity) {

        mThemeShakeAdapter = ThemeShakeAdapter(act) {
            // isVolume carries the click-sound switch last read in onResume, so the sound follows
            // the latest setting.
            AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
            // total is the category id, and it + 1 makes the logged number one-based, so the first
            // theme of category 2 logs CLICK_QUIZ_MATH_NUMBER_1. Other ids log nothing but still
            // open the game.
            when (total) {
                1 -> logEventsScreen("event_screen_game_quiz", "CLICK_QUIZ_MUSIC_NUMBER_${it + 1}")
                2 -> logEventsScreen("event_screen_game_quiz", "CLICK_QUIZ_MATH_NUMBER_${it + 1}")
                3 -> logEventsScreen(
                    "event_screen_game_quiz",
                    "CLICK_QUIZ_SPELLING_NUMBER_${it + 1}"
                )

                4 -> logEventsScreen("event_screen_game_quiz", "CLICK_QUIZ_EMOJI_NUMBER_${it + 1}")
            }
            // PrepareActivity receives the category id under KEY_SEND_TOTAL and the zero-based
            // theme index under KEY_SEND_POS.
            val bundle = Bundle()
            bundle.putInt("KEY_SEND_TOTAL", total)
            bundle.putInt("KEY_SEND_POS", it)
            OpenUtils.startShowInter(act, PrepareActivity::class.java, bundle, false, false)
        }


        val spanCount = 2
        mBinding.rcvThumb.layoutManager = GridLayoutManager(mBinding.rcvThumb.context, spanCount).apply {

            // Define the span size lookup
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Every view type returns one span, so with spanCount 2 each row holds two items.
                override fun getSpanSize(position: Int): Int {

                    // Determine the type of item based on position
                    val viewType = mThemeShakeAdapter?.getItemViewType(position)

                    // Every item takes a single span
                    return when (viewType) {
                        else -> 1 // Default case
                    }
                }
            }
        }
        mBinding.rcvThumb.adapter = mThemeShakeAdapter
    }


    override fun onClickViews() {
        super.onClickViews()
    }

    override fun onResume() {
        super.onResume()
        // This is read in onResume so that a change made in the settings dialog applies on return
        // here. Until the first onResume, isVolume stays false.
        isVolume = SharePreferUtils.getBoolean("KEY_SWITCH_CLICK", true)
    }

    override fun onDestroy() {
        // Releasing the player frees its native resources when the fragment is destroyed.
        mediaPlayerClickButton?.release()
        super.onDestroy()
    }


}
