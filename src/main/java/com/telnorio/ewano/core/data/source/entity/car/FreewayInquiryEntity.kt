/*
 * Parcels a freeway inquiry result made of a Long amount and a police-lock flag. writeToParcel
 * writes the long and then the flag, and the constructor reads them back in that order.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable

data class FreewayInquiryEntity(
    val amount: Long,
    val isLockedByPolice: Boolean,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt() != 0) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(amount)
        // The flag travels as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isLockedByPolice) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FreewayInquiryEntity> {
        override fun createFromParcel(parcel: Parcel): FreewayInquiryEntity {
            return FreewayInquiryEntity(parcel)
        }

        override fun newArray(size: Int): Array<FreewayInquiryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
