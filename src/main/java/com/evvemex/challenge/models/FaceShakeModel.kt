/*
 * Parcelable id, name and theme record with the same fields and defaults as BattleModel.
 */
package com.evvemex.challenge.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FaceShakeModel(
    var id: Int = 0,
    var name: String = "battle_1",
    var theme: Int = 0,
) : Parcelable
