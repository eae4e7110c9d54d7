/*
 * Shows a horizontal category tab list tied to a ViewPager2 of category pages, plus two buttons
 * that open camera games. initViews creates the click sound and the pager adapter, then loads the
 * categories off the main thread; only after that load is the tab adapter built and both adapters
 * filled. A tab click moves the pager, and a page change, registered in onClickViews, moves the
 * tab selection, so either side keeps the other in step. When the camera permission is missing, a
 * game button stores a pending request, and onResume opens that game once the permission is
 * present. Permission results go through EasyPermissions, and a permanent denial offers the
 * settings dialog.
 */
package com.evvemex.challenge.views.fragments.home

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.viewpager2.widget.ViewPager2
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.FragmentHomeBinding
import com.evvemex.challenge.models.CategoryModel
import com.evvemex.challenge.utils.AudioUtils
import com.evvemex.challenge.utils.DataUtils
import com.evvemex.challenge.utils.OpenUtils
import com.evvemex.challenge.utils.PermissionUtils
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.activities.game.battle.CategoryBattleActivity
import com.evvemex.challenge.views.activities.game.face.FaceShakeCateAdapter
import com.evvemex.challenge.views.activities.game.face.MainViewPagerAdapter
import com.evvemex.challenge.views.activities.game.time.TimeCaptureActivity
import com.evvemex.challenge.views.bases.BaseFragment
import com.module.max_configs.network.am.natives.admob.NativeCollapseAM
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : BaseFragment<FragmentHomeBinding>(),
    EasyPermissions.PermissionCallbacks {
    /**
     * One list instance is shared with onResume and both adapters; initData clears and refills it
     * in place rather than replacing it.
     */
    var listCategory = arrayListOf<CategoryModel>()
    var mFaceShakeCateAdapter: FaceShakeCateAdapter? = null
    private var mainViewPagerAdapter: MainViewPagerAdapter? = null
    /**
     * Read from KEY_SWITCH_CLICK in each onResume and passed with every click sound, so a changed
     * setting applies after the next resume.
     */
    private var isVolume: Boolean = false
    private var isMusic: Boolean = false
    /**
     * Pending game code: 2 opens the time capture game and 3 opens the battle game; it is read
     * only while isRequest is true.
     */
    private var request: Int = 0
    private var isRequest: Boolean = false
    /**
     * Both button handlers dereference this with !!, so they rely on initViews having created it
     * while an activity was attached.
     */
    private var mediaPlayerClickButton: MediaPlayer? = null
    /**
     * Null until initAdapter runs, and until then onPageSelected skips the tab scroll.
     */
    private var categoryLayoutManager: LinearLayoutManager? = null

    override fun getLayoutFragment(): Int {
        return R.layout.fragment_home
    }

    override fun initViews() {
        super.initViews()
        activity?.let {
            mediaPlayerClickButton = MediaPlayer.create(it, R.raw.click_botton)
            // Runs before initData so that mainViewPagerAdapter already exists when the loaded
            // list is submitted to it.
            initViewPager()
            initData(it)
            NativeCollapseAM.getInstance().loadNativeGA(it)
        }
    }

    fun initAdapter(act: FragmentActivity) {
        // pageIndex chooses the pager page, while position is the tab's place in the list and is
        // used only for centring. Analytics events are logged only for page indexes 0 to 3.
        mFaceShakeCateAdapter = FaceShakeCateAdapter(onClickItem = { categoryModel, position ->
            when (categoryModel.pageIndex) {
                0 -> logEventsScreen("event_screen_main", "CLICK_TAB_MUSIC")
                1 -> logEventsScreen("event_screen_main", "CLICK_TAB_MATH")
                2 -> logEventsScreen("event_screen_main", "CLICK_TAB_SPELLING")
                3 -> logEventsScreen("event_screen_main", "CLICK_TAB_EMOJI")
            }
            mBinding.viewPager.currentItem = categoryModel.pageIndex
            scrollToCenter(act, position)
        })
        categoryLayoutManager =
            LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false)
        mBinding.tabLayout.layoutManager = categoryLayoutManager
        mBinding.tabLayout.adapter = mFaceShakeCateAdapter
    }

    private fun initData(act: FragmentActivity) {
        // The list is loaded on the IO dispatcher and handed to listCategory on the main thread,
        // which onResume also reads. The adapter is only built when the list is not empty, so an
        // empty result leaves the tab list without an adapter.
        lifecycleScope.launch(Dispatchers.IO) {
            val list = DataUtils.getListCategoryMain(act)
            withContext(Dispatchers.Main) {
                listCategory.clear()
                listCategory.addAll(list)
                if (listCategory.isNotEmpty()) {
                    initAdapter(act)
                    mFaceShakeCateAdapter?.submitData(listCategory)
                    mainViewPagerAdapter?.submitData(listCategory)
                }
            }
        }
    }

    private fun initViewPager() {
        val lifecycle = viewLifecycleOwner.lifecycle
        // Using childFragmentManager and the view lifecycle ties the page fragments to this
        // fragment's view rather than to the activity.
        mainViewPagerAdapter = MainViewPagerAdapter(childFragmentManager, lifecycle)

        mBinding.viewPager.adapter = mainViewPagerAdapter

        // Turning off clipping lets the content of neighbouring pages draw into the pager's
        // padding.
        mBinding.viewPager.clipToPadding = false
        mBinding.viewPager.clipChildren = false

        mBinding.viewPager.setCurrentItem(0, true)

        // The value is in dp, and setUpHeightViewpager turns it into pixels.
        setUpHeightViewpager(1400)
    }

    override fun onResume() {
        super.onResume()
        activity?.let { act ->
            isMusic = SharePreferUtils.getBoolean("KEY_SWITCH_MUSIC", true)
            isVolume = SharePreferUtils.getBoolean("KEY_SWITCH_CLICK", true)
            // Keeps one page on each side of the current page created and attached.
            mBinding.viewPager.offscreenPageLimit = 1
            // Hands over whatever listCategory holds now; initData hands it over again once loaded.
            mainViewPagerAdapter?.submitData(listCategory)
            // Open the game that was waiting for the camera permission
            if (isRequest) {
                isRequest = false
                // The code 2 or 3 was stored by the matching button when it asked for the camera.
                // The flag is cleared first so the game opens only once per request, and a refused
                // camera opens nothing.
                if (!PermissionUtils.hasCamera(act)) return@let
                // Any code other than 2 or 3 opens nothing.
                when (request) {
                    2 -> {
                        OpenUtils.startShowInter(
                            act,
                            TimeCaptureActivity::class.java,
                            Bundle(),
                            false,
                            isFinish = false
                        )
                    }
                    3 -> {
                        OpenUtils.startShowInter(
                            act,
                            CategoryBattleActivity::class.java,
                            Bundle(),
                            false,
                            isFinish = false
                        )
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayerClickButton?.release()
    }

    override fun onClickViews() {
        super.onClickViews()
        val act = activity
        if (act != null) {

            // This assumes page position N matches tab position N: the selected page's index both
            // marks the tab and is the scroll target in the tab list.
            mBinding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    mFaceShakeCateAdapter?.onScrollViewPager(position)
                    categoryLayoutManager?.smoothScrollToPosition(
                        mBinding.tabLayout,
                        null,
                        position
                    )
                }
            })

            mBinding.btnTimeFilter.setOnClickListener {
                logEventsScreen("event_screen_main", "CLICK_GAME_TIME")
                // The click sound is played before the permission check, so it sounds whether or
                // not a game opens.
                AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
                if (PermissionUtils.hasCamera(act)) {
                    OpenUtils.startShowInter(
                        act,
                        TimeCaptureActivity::class.java,
                        Bundle(),
                        false,
                        isFinish = false
                    )
                } else {
                    // The flag and code are set before asking, so the onResume that follows the
                    // permission dialog knows which game to open.
                    isRequest = true
                    request = 2
                    PermissionUtils.requestCamera(
                        act,
                        getString(R.string.permission_camera)
                    )
                }
            }
            mBinding.btnBattleFilter.setOnClickListener {
                logEventsScreen("event_screen_main", "CLICK_GAME_BATTLE")
                AudioUtils.startMediaClickButton(mediaPlayerClickButton!!, isVolume)
                if (PermissionUtils.hasCamera(act)) {
                    OpenUtils.startShowInter(
                        act,
                        CategoryBattleActivity::class.java,
                        Bundle(),
                        false,
                        isFinish = false
                    )
                } else {
                    isRequest = true
                    request = 3
                    PermissionUtils.requestCamera(
                        act,
                        getString(R.string.permission_camera)
                    )
                }
            }
        }
    }

    private fun setUpHeightViewpager(height: Int) {
        // The dp height is multiplied by screen density, so 1400 at density 2.0 gives 2800 px, and
        // toInt truncates any fraction.
        val scale = height * resources.displayMetrics.density
        var layoutParams = mBinding.viewPager.layoutParams
        // If the view has no layout params yet, LinearLayout params are created; the height is
        // assigned on the next line in both cases.
        if (layoutParams == null) {
            layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scale.toInt())
        }
        layoutParams.height = scale.toInt()
        mBinding.viewPager.layoutParams = layoutParams
    }

    private fun scrollToCenter(act: FragmentActivity, position: Int) {
        // A custom scroller is used instead of smoothScrollToPosition so that the clicked tab
        // lands in the middle of the list rather than at the nearest edge.
        val smoothScroller: LinearSmoothScroller = CenterSmoothScroller(act)
        smoothScroller.targetPosition = position
        mBinding.tabLayout.layoutManager?.startSmoothScroll(smoothScroller)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions call back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    /**
     * Left empty because the pending game is opened in onResume, which checks the camera
     * permission again.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        activity?.let {
            // Only a permanent denial shows the settings dialog; an ordinary denial does nothing
            // here, and onResume then clears isRequest without opening a game.
            if (EasyPermissions.somePermissionPermanentlyDenied(
                    this,
                    perms,
                )
            ) {
                SettingsDialog.Builder(it).build().show()
            }
        }
    }

    // Scrolls so that the target item ends up centred in the list
    class CenterSmoothScroller(context: Context) :
        LinearSmoothScroller(context) {
        /**
         * Returns the shift that puts the item's centre on the list's centre. With box 0..1000 and
         * view 100..200, this gives 500 − 150 = 350, so the item moves 350 px toward the end. Both
         * halves use integer division.
         */
        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int,
        ): Int {
            return boxStart + (boxEnd - boxStart) / 2 -
                    (viewStart + (viewEnd - viewStart) / 2)
        }

        /**
         * Milliseconds per pixel scale inversely with screen dpi, so at 440 dpi each pixel takes
         * about 0.227 ms and a 1000 px scroll takes about 227 ms.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return 100f / displayMetrics.densityDpi
        }
    }
}
