/*
 * Builds the static lists the game screens read, creating a new list on each call. The exception
 * is the eight listBattleEnemy values, which are created once when DataUtils loads and are then
 * shared by every caller. Drawables are paired with ids and names for categories, face thumbs,
 * rank themes and battle themes. For the colour games they are paired with brushes and a tap
 * order, and for favourites with fixed English labels. Only the category lists need a Context,
 * which they use to read names from string resources in the current language.
 */
package com.evvemex.challenge.utils

import android.content.Context
import com.evvemex.challenge.R
import com.evvemex.challenge.models.BattleModel
import com.evvemex.challenge.models.CategoryModel
import com.evvemex.challenge.models.ColorModel
import com.evvemex.challenge.models.FavoriteModel
import com.evvemex.challenge.models.GameModel
import com.evvemex.challenge.models.ThumbColorModel
import com.evvemex.challenge.models.ThumbRankModel

/**
 * Static game data. Lists are indexed by position from the screens, so each list's order is part
 * of its contract: the colour lists (getDataColor, getListResultColor, getListThumbColor) share one
 * order, and battle id n picks listBattleEnemyn.
 */
object DataUtils {

    /**
     * Face-shake tabs: pageIndex is the pager page, categoryId the game type (1 music, 2 math,
     * 3 spelling, 4 emoji) that ThemeFaceShakeFragment and PrepareActivity switch on.
     */
    fun getListCategory(context: Context): List<CategoryModel> = arrayListOf(
        CategoryModel(0, 1, context.getString(R.string.music)),
        CategoryModel(1, 2, context.getString(R.string.math)),
        CategoryModel(2, 3, context.getString(R.string.spelling)),
        CategoryModel(3, 4, context.getString(R.string.emoji))
    )

    /**
     * Builds its tabs by calling getListCategory, so the main screen gets its own list instance
     * but always the same four entries, in the same order, as the face-shake tabs.
     */
    fun getListCategoryMain(context: Context): List<CategoryModel> = getListCategory(context)

    /**
     * Eight thumbs of the category's quiz; ids equal list indices because the theme list reports
     * item.id as the position. Unknown categories (0, -1) get the music thumbs.
     */
    fun getListFaceThumb(categoryId: Int): List<GameModel> {
        // thumbs holds the category's eight drawables in display order. The position, not the
        // drawable, decides each GameModel's id and quiz name below, so reordering the drawables
        // renames the quizzes.
        val thumbs = when (categoryId) {
            // categoryId 2 is the math tab. These literals must match the categoryId values set in
            // getListCategory, because nothing else links the two.
            2 -> listOf(
                R.drawable.thumb_shake_math_1, R.drawable.thumb_shake_math_2, R.drawable.thumb_shake_math_3,
                R.drawable.thumb_shake_math_4, R.drawable.thumb_shake_math_5, R.drawable.thumb_shake_math_6,
                R.drawable.thumb_shake_math_7, R.drawable.thumb_shake_math_8
            )
            // categoryId 3, the spelling tab.
            3 -> listOf(
                R.drawable.thumb_shake_spelling_1, R.drawable.thumb_shake_spelling_2, R.drawable.thumb_shake_spelling_3,
                R.drawable.thumb_shake_spelling_4, R.drawable.thumb_shake_spelling_5, R.drawable.thumb_shake_spelling_6,
                R.drawable.thumb_shake_spelling_7, R.drawable.thumb_shake_spelling_8
            )
            // categoryId 4, the emoji tab. Music (1) has no branch of its own and shares the else
            // case with every unmatched id.
            4 -> listOf(
                R.drawable.thumb_shake_emoji_1, R.drawable.thumb_shake_emoji_2, R.drawable.thumb_shake_emoji_3,
                R.drawable.thumb_shake_emoji_4, R.drawable.thumb_shake_emoji_5, R.drawable.thumb_shake_emoji_6,
                R.drawable.thumb_shake_emoji_7, R.drawable.thumb_shake_emoji_8
            )
            else -> listOf(
                R.drawable.thumb_shake_music_1, R.drawable.thumb_shake_music_2, R.drawable.thumb_shake_music_3,
                R.drawable.thumb_shake_music_4, R.drawable.thumb_shake_music_5, R.drawable.thumb_shake_music_6,
                R.drawable.thumb_shake_music_7, R.drawable.thumb_shake_music_8
            )
        }
        // mapIndexedTo fills a fresh ArrayList with one GameModel per drawable. For categoryId 2,
        // the third drawable, thumb_shake_math_3 at index 2, becomes GameModel(2, "quiz_3",
        // thumb_shake_math_3). The id therefore counts from 0 while the quiz name counts from 1,
        // and the same eight names quiz_1 to quiz_8 repeat in every category.
        return thumbs.mapIndexedTo(ArrayList()) { i, theme -> GameModel(i, "quiz_${i + 1}", theme) }
    }

    /** Rank themes; the id goes to GameRankActivity as KEY_THUMB_RANK_GAME. */
    fun listGameRank(): List<ThumbRankModel> = arrayListOf(
        ThumbRankModel(1, "animal", R.drawable.thumb_rank_animal),
        ThumbRankModel(2, "brainot", R.drawable.thumb_rank_brainot),
        ThumbRankModel(3, "food", R.drawable.thumb_rank_food),
        ThumbRankModel(4, "fruit", R.drawable.thumb_rank_fruit),
        ThumbRankModel(5, "goat", R.drawable.thumb_rank_goat),
        ThumbRankModel(6, "skibidi", R.drawable.thumb_rank_skibidi)
    )

    /** Battle themes; ids 1-8 are the idGame values GameBattleActivity knows. */
    fun listGameBattle(): List<BattleModel> = listOf(
        R.drawable.thumb_battle_1, R.drawable.thumb_battle_2, R.drawable.thumb_battle_3, R.drawable.thumb_battle_4,
        R.drawable.thumb_battle_5, R.drawable.thumb_battle_6, R.drawable.thumb_battle_7, R.drawable.thumb_battle_8
    ).mapIndexed { i, theme -> BattleModel(i + 1, "battle_${i + 1}", theme) }

    // One enemy per level (levels 1-4) of each battle theme.
    val listBattleEnemy1 = arrayListOf(R.drawable.enemy_1_onepiece_1, R.drawable.enemy_2_onepiece_1, R.drawable.enemy_3_onepiece_1, R.drawable.enemy_4_onepiece_1)
    /**
     * Like listBattleEnemy1, this holds four drawables in level order. As object properties, these
     * lists are built once and every caller gets the same mutable ArrayList, so adding to or
     * removing from one changes it for every screen that reads it afterwards.
     */
    val listBattleEnemy2 = arrayListOf(R.drawable.enemy_1_dragonball, R.drawable.enemy_2_dragonball, R.drawable.enemy_3_dragonball, R.drawable.enemy_4_dragonball)
    val listBattleEnemy3 = arrayListOf(R.drawable.enemy_1_pokemon_1, R.drawable.enemy_2_pokemon_1, R.drawable.enemy_3_pokemon_1, R.drawable.enemy_4_pokemon_1)
    val listBattleEnemy4 = arrayListOf(R.drawable.enemy_1_naruto, R.drawable.enemy_2_naruto, R.drawable.enemy_3_naruto, R.drawable.enemy_4_naruto)
    val listBattleEnemy5 = arrayListOf(R.drawable.enemy_1_football, R.drawable.enemy_2_football, R.drawable.enemy_3_football, R.drawable.enemy_4_football)
    val listBattleEnemy6 = arrayListOf(R.drawable.enemy_1_ben10, R.drawable.enemy_2_ben10, R.drawable.enemy_3_ben10, R.drawable.enemy_4_ben10)
    val listBattleEnemy7 = arrayListOf(R.drawable.enemy_1_demon, R.drawable.enemy_2_demon, R.drawable.enemy_3_demon, R.drawable.enemy_4_demon)
    /**
     * Each of the eight enemy lists holds exactly four entries, so indexes 0 to 3 are always
     * present, and reading index 4 or higher throws IndexOutOfBoundsException.
     */
    val listBattleEnemy8 = arrayListOf(R.drawable.enemy_1_pokemon_2, R.drawable.enemy_2_pokemon_2, R.drawable.enemy_3_pokemon_2, R.drawable.enemy_4_pokemon_2)

    /**
     * Wraps each of the eight colour thumbs in a ThumbColorModel. Thumb i, getDataColor()[i] and
     * getListResultColor()[i] describe one game, and each of the three lists holds eight entries,
     * so adding or reordering a colour game means changing all three at the same index.
     */
    fun getListThumbColor(): List<ThumbColorModel> = arrayListOf(
        R.drawable.thumb_color_1, R.drawable.thumb_color_2, R.drawable.thumb_color_3, R.drawable.thumb_color_4,
        R.drawable.thumb_color_5, R.drawable.thumb_color_6, R.drawable.thumb_color_7, R.drawable.thumb_color_8
    ).map { ThumbColorModel(it) }

    /**
     * listColor[0] is the blank picture and listColor[i + 1] the overlay of brush i; listTrue is
     * the order the brushes must be tapped, each brush of listBrush exactly once.
     */
    fun getDataColor(): List<ColorModel> = arrayListOf(
        ColorModel(
            arrayListOf(R.drawable.color_chicken_1, R.drawable.color_chicken_2, R.drawable.color_chicken_3, R.drawable.color_chicken_4, R.drawable.color_chicken_5),
            arrayListOf(R.drawable.brush_chicken_1, R.drawable.brush_chicken_2, R.drawable.brush_chicken_3, R.drawable.brush_chicken_4),
            arrayListOf(2, 0, 3, 1)
        ),
        ColorModel(
            arrayListOf(R.drawable.color_dede_1, R.drawable.color_dede_2, R.drawable.color_dede_3, R.drawable.color_dede_4, R.drawable.color_dede_5),
            arrayListOf(R.drawable.brush_dede1_1, R.drawable.brush_dede1_2, R.drawable.brush_dede1_3, R.drawable.brush_dede1_4),
            arrayListOf(1, 3, 0, 2)
        ),
        ColorModel(
            arrayListOf(R.drawable.color_dede2_1, R.drawable.color_dede2_2, R.drawable.color_dede2_3, R.drawable.color_dede2_4, R.drawable.color_dede2_5),
            arrayListOf(R.drawable.brush_dede2_1, R.drawable.brush_dede2_2, R.drawable.brush_dede2_3, R.drawable.brush_dede2_4),
            arrayListOf(3, 1, 2, 0)
        ),
        ColorModel(
            arrayListOf(R.drawable.color_goku_1_, R.drawable.color_goku_2, R.drawable.color_goku_3, R.drawable.color_goku_4),
            arrayListOf(R.drawable.brush_goku_1, R.drawable.brush_goku_2, R.drawable.brush_goku_3),
            arrayListOf(1, 2, 0)
        ),
        ColorModel(
            arrayListOf(R.drawable.color_kurumi_1, R.drawable.color_kurumi_2, R.drawable.color_kurumi_3, R.drawable.color_kurumi_4),
            arrayListOf(R.drawable.brush_kurumi_1, R.drawable.brush_kurumi_2, R.drawable.brush_kurumi_3),
            arrayListOf(2, 0, 1)
        ),
        ColorModel(
            arrayListOf(R.drawable.color_logan_1, R.drawable.color_logan_2, R.drawable.color_logan_3, R.drawable.color_logan_4),
            arrayListOf(R.drawable.brush_logan_1, R.drawable.brush_logan_2, R.drawable.brush_logan_3),
            arrayListOf(0, 2, 1)
        ),
        ColorModel(
            arrayListOf(R.drawable.color_patrick_1, R.drawable.color_patrick_2, R.drawable.color_patrick_3, R.drawable.color_patrick_4, R.drawable.color_patrick_5),
            arrayListOf(R.drawable.brush_patrick_1, R.drawable.brush_patrick_2, R.drawable.brush_patrick_3, R.drawable.brush_patrick_4),
            arrayListOf(0, 3, 1, 2)
        ),
        ColorModel(
            arrayListOf(R.drawable.color_simpson_1, R.drawable.color_simpson_2, R.drawable.color_simpson_3, R.drawable.color_simpson_4, R.drawable.color_simpson_5),
            arrayListOf(R.drawable.brush_simpson_1, R.drawable.brush_simpson_2, R.drawable.brush_simpson_3, R.drawable.brush_simpson_4),
            arrayListOf(3, 0, 2, 1)
        )
    )

    /** Finished picture of each colour game, in getDataColor order. */
    fun getListResultColor(): List<Int> = arrayListOf(
        R.drawable.result_color_1, R.drawable.result_color_2, R.drawable.result_color_3, R.drawable.result_color_4,
        R.drawable.result_color_5, R.drawable.result_color_6, R.drawable.result_color_7, R.drawable.result_color_8
    )

    /**
     * Nine favourites, each an image and a label. The labels are fixed English strings rather than
     * string resources, so unlike getListCategory they stay the same whatever language
     * LanguageUtils has applied.
     */
    fun getDataFavorite(): List<FavoriteModel> = arrayListOf(
        FavoriteModel(R.drawable.img_quiz_favorite, "Quiz"),
        FavoriteModel(R.drawable.img_color_game_favorite, "Color Game"),
        FavoriteModel(R.drawable.img_time_warp_favorite, "Time Warp"),
        FavoriteModel(R.drawable.img_filter_game_favorite, "Filter Game"),
        FavoriteModel(R.drawable.img_funny_filter_favorite, "Funny Filter"),
        FavoriteModel(R.drawable.img_minigame_favorite, "Mini Game"),
        FavoriteModel(R.drawable.img_quiz_reel_favorite, "Quiz Reel"),
        FavoriteModel(R.drawable.img_color_typo_favorite, "Color Typo"),
        FavoriteModel(R.drawable.img_taptap_favorite, "Tap Tap")
    )
}
