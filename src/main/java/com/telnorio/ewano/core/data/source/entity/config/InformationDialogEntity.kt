/*
 * Carries a dialog's body lines and its footer, category, subtitle and title strings. It is made
 * Parcelable by hand rather than through @Parcelize, so writing and reading must walk the fields
 * in one fixed order.
 */
package com.telnorio.ewano.core.data.source.entity.config

import android.os.Parcel
import android.os.Parcelable

data class InformationDialogEntity(
    val body: List<String>? = ArrayList(),
    val footer: String? = "",
    val serviceCategory: String? = "",
    val subTitle: String? = "",
    val title: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<InformationDialogEntity> {
        override fun createFromParcel(parcel: Parcel): InformationDialogEntity {
            // Reads the fields in the same order writeToParcel writes them; changing the order on
            // either side would put strings into the wrong properties.
            return InformationDialogEntity(
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InformationDialogEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(body)
        parcel.writeString(footer)
        parcel.writeString(serviceCategory)
        parcel.writeString(subTitle)
        parcel.writeString(title)
    }

    /**
     * Returns zero because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
