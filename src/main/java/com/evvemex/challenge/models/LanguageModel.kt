/*
 * Describes one selectable language (name, ISO code, image resource and checked state) and parcels
 * it as two strings, then two ints. LanguageGroup embeds these by calling writeToParcel and
 * CREATOR directly, so this layout is also part of the group's parcel format.
 */
package com.evvemex.challenge.models

import android.os.Parcel
import android.os.Parcelable

data class LanguageModel(
    var languageName: String = "",
    var isoLanguage: String = "",
    var image: Int = 0,
    var isCheck:Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageModel> =
            object : Parcelable.Creator<LanguageModel> {
                override fun createFromParcel(source: Parcel): LanguageModel = LanguageModel(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readInt()!=0
                )

                override fun newArray(size: Int): Array<LanguageModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(languageName)
        dest.writeString(isoLanguage)
        dest.writeInt(image)
        // isCheck is stored as 1 or 0 because booleans are written as ints here.
        dest.writeInt(if(isCheck) 1 else 0)
    }
}
