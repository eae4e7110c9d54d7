/*
 * Parcelable record of an id, name and theme, so it can be passed through Intents and Bundles.
 */
package com.evvemex.challenge.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BattleModel(
    var id: Int = 0,
    var name: String = "battle_1",
    var theme: Int = 0,
) : Parcelable
