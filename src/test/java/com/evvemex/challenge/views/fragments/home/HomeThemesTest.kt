/*
 * Drives the Home tab inside MainActivity under Robolectric, with the camera granted before each
 * test. Tab taps and pager swipes are checked against the white-text highlight. Theme rows open
 * PrepareActivity, which carries the category and theme in its intent extras, and sent reads those
 * two extras with -1 when one is absent. openTheme chains Main, a category tab, the page fragment
 * found by tag and a theme row. The other tests cover the camera request before the time game and
 * the how-to screen on the first battle.
 */
package com.evvemex.challenge.views.fragments.home

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvemex.challenge.AppHost
import com.evvemex.challenge.R
import com.evvemex.challenge.views.activities.game.battle.CategoryBattleActivity
import com.evvemex.challenge.views.activities.game.battle.GameBattleActivity
import com.evvemex.challenge.views.activities.game.face.GameFaceEmojiShakeActivity
import com.evvemex.challenge.views.activities.game.face.prepare.PrepareActivity
import com.evvemex.challenge.views.activities.game.time.TimeCaptureActivity
import com.evvemex.challenge.views.activities.game.GamePlay.reach
import com.evvemex.challenge.views.activities.main.openMain
import com.evvemex.challenge.views.fragments.face_shake.ThemeFaceShakeFragment
import com.evvemex.challenge.views.fragments.howto.HowToUseFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Home tab: category tabs, theme pages, the theme preview and the games they open. */
@RunWith(RobolectricTestRunner::class)
class HomeThemesTest {
    @Before
    fun freshConfig() {
        FirebaseRemoteConfig.reset()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * A tab counts as highlighted when its text is white. Only tabs bound as children are seen.
     */
    private fun highlighted(tabs: RecyclerView) = (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }
        .filter { it.currentTextColor == Color.WHITE }.map { it.text.toString() }

    /** The category and theme a screen was opened with. */
    private fun sent(screen: Activity?) = listOf("KEY_SEND_TOTAL", "KEY_SEND_POS").map { screen!!.intent.getIntExtra(it, -1) }

    /**
     * The row must be laid out; otherwise findViewHolderForAdapterPosition gives null and the !!
     * throws.
     */
    private fun tap(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    /** Main → Home → category tab [tab] → the theme row at [row] of its page. */
    private fun openTheme(tab: Int, row: Int): AppHost {
        val (host, main) = openMain()
        val home = main.supportFragmentManager.findFragmentById(R.id.vpHome) as HomeFragment
        tap(home.mBinding.tabLayout, tab)
        host.run(1.0)
        // ViewPager2's FragmentStateAdapter tags each page fragment f followed by its item id,
        // which by default is its position.
        val page = home.childFragmentManager.findFragmentByTag("f$tab") as ThemeFaceShakeFragment
        tap(page.mBinding.rcvThumb, row)
        host.reach(PrepareActivity::class.java)
        return host
    }

    @Test
    fun tabsAndPagerFollowEachOtherAndAThemeOpensPrepare() {
        val (host, main) = openMain()
        val home = main.supportFragmentManager.findFragmentById(R.id.vpHome) as HomeFragment
        val tabs = home.mBinding.tabLayout
        // Before any tap, only the first tab, Music, is highlighted.
        assertEquals(listOf("Music"), highlighted(tabs))
        tap(tabs, 1)
        host.run(1.0)
        assertEquals(1, home.mBinding.viewPager.currentItem)
        assertEquals(listOf("Math"), highlighted(tabs))

        home.mBinding.viewPager.currentItem = 2 // swiped
        host.run(1.0)
        assertEquals(listOf("Spelling"), highlighted(tabs))

        val page = home.childFragmentManager.findFragmentByTag("f2") as ThemeFaceShakeFragment
        tap(page.mBinding.rcvThumb, 3) // the third theme: row 1 is the ad
        host.reach(PrepareActivity::class.java)
        assertTrue(host.front is PrepareActivity)
        // The tab at index 2 is sent as 3. Row 3 is sent as theme 2, because the ad at row 1 is
        // not counted.
        assertEquals(listOf(3, 2), sent(host.front)) // Spelling, third theme
    }

    @Test
    fun prepareStartsAtTheTappedThemeAndTryNowOpensTheGameOfTheCategory() {
        val host = openTheme(tab = 3, row = 4) // Emoji, fourth theme
        val prepare = host.front as PrepareActivity
        val pager = prepare.mBinding!!.vpPreview
        assertEquals(4, pager.currentItem) // themes 0, 1, ad, 2, 3
        assertEquals(10, pager.adapter!!.itemCount) // 8 themes and 2 native-ad pages

        val pages = pager.getChildAt(0) as RecyclerView
        // The Try now button is found inside the bound page at position 4, the one the pager
        // opened on.
        pages.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.btnTryNow)!!.performClick()
        host.run(2.0)
        assertTrue(host.front is GameFaceEmojiShakeActivity)
        // Tab index 3 is sent as 4. Row 4 is sent as theme 3: themes 0 and 1 sit at rows 0 and 1,
        // the ad comes next, then theme 2, then theme 3.
        assertEquals(listOf(4, 3), sent(host.front))
    }

    @Test
    fun timeCaptureAsksForTheCameraAndOpensOnlyOnceItIsAllowed() {
        // Undoes the grant made before each test, so the first tap must ask.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        val (host, main) = openMain()
        val home = main.supportFragmentManager.findFragmentById(R.id.vpHome) as HomeFragment
        // The denial comes first, so each round must tap again and get a fresh request.
        for (answer in listOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED)) {
            home.mBinding.btnTimeFilter.performClick()
            val ask = shadowOf(main).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CAMERA), ask.requestedPermissions.toList())
            // Granting in the shadow too keeps the app's permission state in line with the answer
            // passed to the callback.
            if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(answer))
            host.cover().reach(TimeCaptureActivity::class.java)
            assertEquals("front: ${host.front}", answer == PackageManager.PERMISSION_GRANTED, host.front is TimeCaptureActivity)
        }
    }

    @Test
    fun howToUseShowsOnTheFirstBattleAndBackClosesIt() {
        val (host, main) = openMain()
        val home = main.supportFragmentManager.findFragmentById(R.id.vpHome) as HomeFragment
        home.mBinding.btnBattleFilter.performClick()
        host.reach(CategoryBattleActivity::class.java)
        // Row 0 is the first battle category.
        tap((host.front as CategoryBattleActivity).mBinding.rcvCate, 0)
        host.run(2.0)
        val battle = host.front as GameBattleActivity
        // On the first battle the how-to fragment sits in frameBattle.
        val howTo = battle.supportFragmentManager.findFragmentById(R.id.frameBattle) as HowToUseFragment
        howTo.mBinding.btnBack.performClick()
        host.run(1.0)
        // as? gives null for any other fragment or for none, so the check passes once the how-to
        // has left the frame.
        assertNull(battle.supportFragmentManager.findFragmentById(R.id.frameBattle) as? HowToUseFragment)
    }
}
