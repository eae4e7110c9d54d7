/*
 * Carries a game's id, name and theme as a Parcelable, written and read in the fixed order id,
 * name, theme.
 */
package com.evvemex.challenge.models

import android.os.Parcel
import android.os.Parcelable

data class GameModel(
    var id: Int = 0,
    var name: String = "Rank",
    var theme: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GameModel> = object : Parcelable.Creator<GameModel> {
            // The read order must match writeToParcel. Swapping the two readInt calls would
            // silently exchange id and theme, since both are ints.
            override fun createFromParcel(source: Parcel): GameModel = GameModel(
                source.readInt(),
                source.readString()!!,
                source.readInt()
            )

            override fun newArray(size: Int): Array<GameModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(theme)
    }

}
