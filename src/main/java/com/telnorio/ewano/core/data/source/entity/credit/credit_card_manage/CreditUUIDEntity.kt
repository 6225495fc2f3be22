/*
 * Wraps one non-null id string, empty by default, and parcels it as a single string.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

import android.os.Parcel
import android.os.Parcelable

data class CreditUUIDEntity(
    val id: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<CreditUUIDEntity> {
        override fun createFromParcel(parcel: Parcel): CreditUUIDEntity {
            // If readString() returns null, the !! throws a NullPointerException here;
            // writeToParcel always writes a non-null id.
            return CreditUUIDEntity(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CreditUUIDEntity?> {
            return arrayOfNulls(size)
        }
    }
}
