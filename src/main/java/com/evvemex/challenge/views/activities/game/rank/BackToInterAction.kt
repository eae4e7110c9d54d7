/*
 * Runs when leaving the rank game screen: an active recording is stopped, pathSave is passed to
 * FileUtils.deleteFileCache and isRecord cleared, then OpenUtils.backShowInter runs.
 */
package com.evvemex.challenge.views.activities.game.rank

import com.evvemex.challenge.utils.FileUtils
import com.evvemex.challenge.utils.OpenUtils

internal class BackToInterAction(private val activity: GameRankActivity) : Function0<Unit> {


    override fun invoke() {
        if (activity.isRecord) {
            activity.mBinding.cameraView.apply {
                stopVideo()
            }
            FileUtils.deleteFileCache(activity, activity.pathSave)
            activity.isRecord = false
        }
        OpenUtils.backShowInter(activity)
    }
}
