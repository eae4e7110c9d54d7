/*
 * Rank theme of id, name and drawable; @Parcelize makes it Parcelable.
 */
package com.evvemex.challenge.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThumbRankModel(
    var id: Int = 0,
    var name: String = "rank_1",
    var theme: Int = 0,
) : Parcelable
