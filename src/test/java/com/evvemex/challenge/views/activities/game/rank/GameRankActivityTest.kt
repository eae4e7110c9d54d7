/*
 * Plays the rank game on its first theme, animals. After the first carousel item is tapped, each
 * of the ten rank slots is tapped 2 s apart and should take an image. The test then checks that
 * the slots hold ten different drawables, all from animal_1 to animal_14, and that Stop leads to
 * the preview of the one recorded clip.
 */
package com.evvemex.challenge.views.activities.game.rank

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evvemex.challenge.AppHost
import com.evvemex.challenge.R
import com.evvemex.challenge.views.activities.game.GamePlay.firstTheme
import com.evvemex.challenge.views.activities.game.GamePlay.previewsTheClip
import com.evvemex.challenge.views.activities.game.GamePlay.tap
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rank filter: while recording, each shuffled item of the theme goes into a free rank. */
@RunWith(RobolectricTestRunner::class)
class GameRankActivityTest {
    @Before
    fun freshConfig() = FirebaseRemoteConfig.reset()

    @Test
    fun theShuffledItemsFillTheTenRanksAndTheClipGoesToThePreview() {
        val host = AppHost().online(true)
        val game = host.firstTheme(CategoryRankActivity::class.java, R.id.rcvThumb) as GameRankActivity // animal
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; tapping that
        // view's first child taps the first page's item.
        val carousel = game.findViewById<ViewPager2>(R.id.vp_destroy)!!.getChildAt(0) as RecyclerView
        carousel.getChildAt(0).performClick()
        host.run(2.0)

        val ranks = listOf(R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5,
            R.id.img6, R.id.img7, R.id.img8, R.id.img9, R.id.img10)
        for (rank in ranks) {
            game.tap(rank)
            host.run(2.0)
        }
        val items = ranks.map { shadowOf(game.findViewById<ImageView>(it)!!.drawable).createdFromResId }
        val animals = (1..14).map { game.resources.getIdentifier("animal_$it", "drawable", game.packageName) }
        // Ten distinct ids means no item was placed twice.
        assertEquals(10, items.toSet().size)
        // All came from the fourteen animal drawables, so the theme's own items filled the ranks.
        assertTrue(animals.containsAll(items))

        game.tap(R.id.btnStop)
        host.previewsTheClip()
    }
}
