/*
 * Groups LanguageModel entries under one name, ISO code and image, with flags for expansion and
 * selection, and flattens the whole group into a Parcel. writeToParcel writes the scalar fields,
 * then the list size and each child through the child's own writeToParcel, then the flags as ints.
 * The creator reads them back in exactly that order, so any field change needs both sides edited
 * together.
 */
package com.evvemex.challenge.models

import android.os.Parcel
import android.os.Parcelable

data class LanguageGroup(
    val groupName: String = "",
    var isoLanguage: String = "",
    var image: Int = 0,
    val languages: MutableList<LanguageModel> = arrayListOf(),
    var isExpanded: Boolean = false,
    var isCheck: Boolean = false,
    var positionGroup: Int = -1
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageGroup> =
            object : Parcelable.Creator<LanguageGroup> {
                override fun createFromParcel(source: Parcel): LanguageGroup = LanguageGroup(
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    // languages are written as a count followed by each item
                    source.readInt().let { size ->
                        ArrayList<LanguageModel>(size).apply {
                            repeat(size) { add(LanguageModel.CREATOR.createFromParcel(source)) }
                        }
                    },
                    source.readInt()!=0,
                    source.readInt()!=0,
                    source.readInt()
                )

                override fun newArray(size: Int): Array<LanguageGroup?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupName)
        dest.writeString(isoLanguage)
        dest.writeInt(image)
        dest.writeInt(languages.size)
        for (model in languages) {
            model.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isExpanded) 1 else 0)
        dest.writeInt(if (isCheck) 1 else 0)
        // positionGroup defaults to -1 and is carried through unchanged.
        dest.writeInt(positionGroup)
    }
}
