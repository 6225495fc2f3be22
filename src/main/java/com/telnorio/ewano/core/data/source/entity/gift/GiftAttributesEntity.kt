/*
 * Carries a gift's nullable country title and image URL, and implements Parcelable by hand so it
 * can travel inside Android Parcels.
 */
package com.telnorio.ewano.core.data.source.entity.gift

import android.os.Parcel
import android.os.Parcelable

data class GiftAttributesEntity(

        val countryTitle: String?="",
        val countryImageUrl: String? = "",

        ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryTitle)
        parcel.writeString(countryImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftAttributesEntity> {
        /**
         * Reads the two strings back in the order writeToParcel wrote them, so swapping either
         * order would swap the fields.
         */
        override fun createFromParcel(parcel: Parcel): GiftAttributesEntity {
            return GiftAttributesEntity(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<GiftAttributesEntity?> {
            return arrayOfNulls(size)
        }
    }
}
