/*
 * Maps each screen activity class to an enum constant, so a screen can be named by a value and
 * launched through its class. fromString turns a string back into a constant by comparing it with
 * the class's simple name, not the constant name. Renaming an activity class changes the string
 * fromString expects, while renaming an enum constant does not.
 */
package com.evvemex.challenge.enums

import com.evvemex.challenge.views.activities.game.battle.CategoryBattleActivity
import com.evvemex.challenge.views.activities.game.battle.GameBattleActivity
import com.evvemex.challenge.views.activities.game.color.CategoryColorActivity
import com.evvemex.challenge.views.activities.game.color.GameColorActivity
import com.evvemex.challenge.views.activities.game.face.CategoryFaceShakeActivity
import com.evvemex.challenge.views.activities.game.face.GameFaceEmojiShakeActivity
import com.evvemex.challenge.views.activities.game.face.GameFaceShakeActivity
import com.evvemex.challenge.views.activities.game.face.prepare.PrepareActivity
import com.evvemex.challenge.views.activities.game.rank.CategoryRankActivity
import com.evvemex.challenge.views.activities.game.rank.GameRankActivity
import com.evvemex.challenge.views.activities.game.rank.preview.PreviewRankActivity
import com.evvemex.challenge.views.activities.game.time.ResultTimeWarpActivity
import com.evvemex.challenge.views.activities.game.time.TimeCaptureActivity
import com.evvemex.challenge.views.activities.main.MainActivity
import com.evvemex.challenge.views.activities.more_game.MoreGameActivity
import com.evvemex.challenge.views.activities.preview.PreviewActivity

/**
 * activityClass is typed Class<*> and holds the activity class for that entry.
 */
enum class EActivity(val activityClass: Class<*>) {
    ACTIVITY_MAIN(MainActivity::class.java),
    ACTIVITY_TIME(TimeCaptureActivity::class.java),
    ACTIVITY_BATTLE(GameBattleActivity::class.java),
    ACTIVITY_RANK(GameRankActivity::class.java),
    ACTIVITY_COLOR(GameColorActivity::class.java),
    ACTIVITY_FACE(GameFaceShakeActivity::class.java),
    ACTIVITY_FACE2(GameFaceEmojiShakeActivity::class.java),
    ACTIVITY_CATEGORY_RANK(CategoryRankActivity::class.java),
    ACTIVITY_CATEGORY_COLOR(CategoryColorActivity::class.java),
    ACTIVITY_CATEGORY_FACE(CategoryFaceShakeActivity::class.java),
    ACTIVITY_CATEGORY_BATTLE(CategoryBattleActivity::class.java),
    ACTIVITY_RESULT_TIME(ResultTimeWarpActivity::class.java),
    ACTIVITY_PREVIEW(PreviewActivity::class.java),
    ACTIVITY_PREPARE(PrepareActivity::class.java),
    ACTIVITY_PREVIEW_RANK(PreviewRankActivity::class.java),
    ACTIVITY_MORE(MoreGameActivity::class.java);

    companion object {
        /**
         * Searches entries in declaration order for the first class whose simpleName equals value
         * exactly, case-sensitive. "MainActivity" gives ACTIVITY_MAIN, while "ACTIVITY_MAIN" or an
         * unknown name gives null.
         */
        fun fromString(value: String): EActivity? {
            return entries.find { it.activityClass.simpleName == value }
        }
    }
}
