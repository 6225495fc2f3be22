/*
 * Carries two image URLs, a title, a code and a badge, all nullable, and implements Parcelable by
 * hand: writeToParcel writes the fields in declaration order, and CREATOR reads them back in that
 * same order.
 */
package com.telnorio.ewano.core.data.source.entity.config

import android.os.Parcel
import android.os.Parcelable

data class GeneralEntity(
    val activeImageUrl: String?,
    val inactiveImageUrl: String?,
    val title: String?,
    val code: String?,
    val badge: BadgeMoreEntity?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activeImageUrl)
        parcel.writeString(inactiveImageUrl)
        parcel.writeString(title)
        parcel.writeString(code)
        // writeSerializable requires BadgeMoreEntity to be Serializable.
        parcel.writeSerializable(badge)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeneralEntity> {
        override fun createFromParcel(parcel: Parcel): GeneralEntity {
            return GeneralEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BadgeMoreEntity?
            )
        }

        override fun newArray(size: Int): Array<GeneralEntity?> {
            return arrayOfNulls(size)
        }
    }
}
