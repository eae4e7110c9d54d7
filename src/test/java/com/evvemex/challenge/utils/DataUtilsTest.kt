package com.evvemex.challenge.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataUtilsTest {
    private val app: Context = ApplicationProvider.getApplicationContext()

    private val enemyLists = listOf(
        DataUtils.listBattleEnemy1, DataUtils.listBattleEnemy2, DataUtils.listBattleEnemy3, DataUtils.listBattleEnemy4,
        DataUtils.listBattleEnemy5, DataUtils.listBattleEnemy6, DataUtils.listBattleEnemy7, DataUtils.listBattleEnemy8
    )

    // GameBattleActivity knows idGame 1-8 and reads enemies 0-3 (levelMax 4).
    @Test
    fun everyBattleThemeHasAnEnemyPerLevel() {
        assertEquals((1..8).toList(), DataUtils.listGameBattle().map { it.id })
        enemyLists.forEach { assertEquals(4, it.size) }
    }

    // Tabs: pageIndex is the pager page; categoryId picks the game (4 = emoji, others face shake).
    // PrepareActivity inserts ad pages at 2 and 5, and theme ids are used as positions.
    @Test
    fun faceShakeCategoriesAndThumbs() {
        val categories = DataUtils.getListCategory(app)
        assertEquals(listOf(0, 1, 2, 3), categories.map { it.pageIndex })
        assertEquals(listOf(1, 2, 3, 4), categories.map { it.categoryId })
        assertEquals(categories, DataUtils.getListCategoryMain(app))
        for (total in categories.map { it.categoryId } + listOf(0, -1)) {
            val thumbs = DataUtils.getListFaceThumb(total)
            assertTrue(thumbs.size >= 4)
            assertEquals(thumbs.indices.toList(), thumbs.map { it.id })
        }
    }

    // Replays GameColorActivity: brush i is shown only if i is in listTrue, a tapped brush hides,
    // tapping brush i adds overlay listColor[i + 1], and brush 4 is reset only for answers of 4.
    @Test
    fun everyColourGameIsWinnableWithItsBrushes() {
        val games = DataUtils.getDataColor()
        assertEquals(games.size, DataUtils.getListResultColor().size)
        assertEquals(games.size, DataUtils.getListThumbColor().size)
        for (game in games) {
            assertTrue(game.listBrush.size <= 4)
            val tapped = ArrayList<Int>()
            for (brush in game.listTrue) {
                assertTrue(brush in game.listBrush.indices && brush !in tapped)
                assertTrue(brush + 1 < game.listColor.size)
                tapped.add(brush)
            }
            assertEquals(game.listTrue, tapped)
            assertTrue(3 !in game.listTrue || game.listTrue.size > 3)
        }
    }

    // Every picture the lists name is in the resource table (the screens load them with Glide).
    @Test
    fun everyNamedDrawableExists() {
        val ids = enemyLists.flatten() +
            DataUtils.listGameBattle().map { it.theme } +
            DataUtils.listGameRank().map { it.theme } +
            DataUtils.getListThumbColor().map { it.thumb } +
            DataUtils.getListResultColor() +
            DataUtils.getDataColor().flatMap { it.listColor + it.listBrush } +
            DataUtils.getDataFavorite().map { it.img } +
            (0..4).flatMap { total -> DataUtils.getListFaceThumb(total).map { it.theme } }
        ids.forEach { assertNotNull(app.getDrawable(it)) }
    }
}
