/*
 * Parcelable usage title and image strings for one gift card item, written and read in that order.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcel
import android.os.Parcelable

data class GiftCardItemAttributesEntity(
    val usageTitle: String? = "",
    val images: List<String>? = arrayListOf(),
) : Parcelable {
    /**
     * createStringArrayList returns null when writeStringList was given null, so a null images
     * list comes back as null after the round trip.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(usageTitle)
        parcel.writeStringList(images)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GiftCardItemAttributesEntity> {
        override fun createFromParcel(parcel: Parcel): GiftCardItemAttributesEntity = GiftCardItemAttributesEntity(parcel)
        override fun newArray(size: Int): Array<GiftCardItemAttributesEntity?> = arrayOfNulls(size)
    }
}
