/*
 * Parcelable holder of three integer lists, where listTrue starts as 2, 3, 4, 5, 1 unless another
 * list is given.
 */
package com.evvemex.challenge.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ColorModel(
    var listColor: ArrayList<Int> = ArrayList(),
    var listBrush: ArrayList<Int> = ArrayList(),
    var listTrue: ArrayList<Int> = ArrayList(listOf(2, 3, 4, 5, 1)),
) : Parcelable
