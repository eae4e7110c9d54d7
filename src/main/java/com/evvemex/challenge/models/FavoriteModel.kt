/*
 * Holds a favorite's drawable resource id and name as a Parcelable. The int is written before the
 * string, and createFromParcel must read them back in that same order.
 */
package com.evvemex.challenge.models

import android.os.Parcel
import android.os.Parcelable
import com.evvemex.challenge.R

data class FavoriteModel(
    var img: Int = R.drawable.img_quiz_favorite,
    var name: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FavoriteModel> = object : Parcelable.Creator<FavoriteModel> {
            // Reads the int and then the string. The !! means a null string in the parcel throws
            // instead of producing a model.
            override fun createFromParcel(source: Parcel): FavoriteModel = FavoriteModel(
                source.readInt(),
                source.readString()!!
            )

            override fun newArray(size: Int): Array<FavoriteModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(img)
        dest.writeString(name)
    }
}
