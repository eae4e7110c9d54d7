/*
 * Runs a screen with a horizontal strip of category tabs above a ViewPager2 with one page per
 * category, plus background music and a click sound. The category list is loaded off the main
 * thread and handed to both adapters, so the tabs and the pages share one order. A tab click moves
 * the pager and centres the tab. A page change moves the highlight and scrolls the strip, so the
 * two stay in step from either side.
 */
package com.evvemex.challenge.views.activities.game.face

import android.content.Context
import android.media.MediaPlayer
import android.util.DisplayMetrics
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.viewpager2.widget.ViewPager2
import com.evvemex.challenge.R
import com.evvemex.challenge.databinding.ActivityCategoryFaceShakeBinding
import com.evvemex.challenge.models.CategoryModel
import com.evvemex.challenge.utils.AudioUtils
import com.evvemex.challenge.utils.DataUtils
import com.evvemex.challenge.utils.SharePreferUtils
import com.evvemex.challenge.views.bases.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoryFaceShakeActivity : BaseActivity<ActivityCategoryFaceShakeBinding>() {

    /**
     * Kept so that page changes can scroll the tab strip through it; set in initAdapter.
     */
    private var categoryLayoutManager: LinearLayoutManager? = null

    private var musicBackground: MediaPlayer? = null
    private var mediaPlayerClickButton: MediaPlayer? = null

    private var mainViewPagerAdapter: MainViewPagerAdapter? = null

    /**
     * Read from preferences on every resume; a missing key counts as on, because the default
     * passed is true.
     */
    private var isMusic = false
    private var isVolume = false

    /**
     * Shared by the load in initData and by onResume; it is only changed on the main thread.
     */
    var listCategory : ArrayList<CategoryModel> = arrayListOf()

    var mFaceShakeCateAdapter: FaceShakeCateAdapter?= null

    override fun getLayoutActivity(): Int {
        return R.layout.activity_category_face_shake
    }

    override fun initViews() {
        super.initViews()
        musicBackground = MediaPlayer.create(this, R.raw.music)
        mediaPlayerClickButton = MediaPlayer.create(this, R.raw.click_botton)
        // Both adapters are created before initData starts the load, because its result reaches
        // them through ?. and would be dropped if either were still null.
        initViewPager()
        initAdapter()
        initData()
    }

    private fun initAdapter(){
        // position is the clicked row's adapter position; a pageIndex outside 0 to 3 logs nothing.
        mFaceShakeCateAdapter = FaceShakeCateAdapter { model, position ->
            when (model.pageIndex) {
                0 -> logEventsScreen("event_screen_main", "CLICK_TAB_MUSIC")
                1 -> logEventsScreen("event_screen_main", "CLICK_TAB_MATH")
                2 -> logEventsScreen("event_screen_main", "CLICK_TAB_SPELLING")
                3 -> logEventsScreen("event_screen_main", "CLICK_TAB_EMOJI")
            }
            // pageIndex is the page, so each category's pageIndex must match its position in the
            // pager's list.
            mBinding.viewPager.currentItem = model.pageIndex
            scrollToCenter(position)
        }
        categoryLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.tabLayout.layoutManager = categoryLayoutManager
        mBinding.tabLayout.adapter = mFaceShakeCateAdapter
    }

    private fun initData(){
        // Loads off the main thread. The list is filled and the adapters submitted back on Main,
        // where onResume reads the list and RecyclerView may be touched. An empty result leaves
        // the tab strip and pages unfilled.
        lifecycleScope.launch(Dispatchers.IO){
            val list = DataUtils.getListCategory(this@CategoryFaceShakeActivity)
            withContext(Dispatchers.Main){
                listCategory.clear()
                listCategory.addAll(list)
                if (listCategory.isNotEmpty()){
                    mFaceShakeCateAdapter?.submitData(listCategory)
                    mainViewPagerAdapter?.submitData(listCategory)
                }
            }
        }
    }

    // Smooth scroller that places the target item in the centre of the list
    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

        /**
         * Milliseconds per pixel: at 440 dpi this is about 0.227, so a 1000 px scroll takes
         * roughly 227 ms.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return 100f / displayMetrics.densityDpi
        }

        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
        ): Int {
            // Lines the view's centre up with the list's centre and ignores snapPreference. For
            // example, a box from 0 to 1000 and a view from 100 to 300 give 500 minus 200, so the
            // view moves 300 px to the right.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
    }

    private fun initViewPager() {
        mainViewPagerAdapter = MainViewPagerAdapter(supportFragmentManager, lifecycle)
        val viewPager2 = mBinding.viewPager
        viewPager2.adapter = mainViewPagerAdapter
        // With clipping off, pages can draw into the pager's padding and beyond its bounds.
        viewPager2.clipToPadding = false
        viewPager2.clipChildren = false
        viewPager2.setCurrentItem(0, true)
    }

    override fun onResume() {
        super.onResume()
        isMusic = SharePreferUtils.getBoolean("KEY_SWITCH_MUSIC",true)
        isVolume = SharePreferUtils.getBoolean("KEY_SWITCH_CLICK", true)
        AudioUtils.startMusic(musicBackground!!,isMusic)
        // Keeps one page on each side of the current page alive.
        mBinding.viewPager.offscreenPageLimit = 1
        // Pages are rebuilt from whatever listCategory holds at each resume. On the first resume
        // the load may not have ended yet; initData then fills the pages with the tab strip.
        mainViewPagerAdapter?.submitData(listCategory)
    }

    override fun onPause() {
        super.onPause()
        AudioUtils.pauseMusic(musicBackground!!,isMusic)
    }

    override fun onDestroy() {
        super.onDestroy()
        musicBackground?.release()
        mediaPlayerClickButton?.release()
    }

    override fun onClickViews() {
        super.onClickViews()
        mBinding.btnBack.setOnClickListener {
            AudioUtils.startMediaClickButton(mediaPlayerClickButton!!,isVolume)
            finish()
        }
        // This also fires when a tab click sets currentItem. smoothScrollToPosition uses the
        // default scroller, which only brings the tab into view and does not centre it.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mFaceShakeCateAdapter?.onScrollViewPager(position)
                categoryLayoutManager?.smoothScrollToPosition(mBinding.tabLayout, null, position)
            }
        })
    }

    /**
     * position is an adapter position in the tab strip.
     */
    private fun scrollToCenter(position: Int) {
        val smoothScroller = CenterSmoothScroller(this).apply {
            targetPosition = position
        }
        mBinding.tabLayout.layoutManager?.startSmoothScroll(smoothScroller)
    }

}
