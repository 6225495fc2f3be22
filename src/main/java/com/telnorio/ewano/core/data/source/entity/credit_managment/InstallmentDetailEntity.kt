/*
 * Holds one installment record's fine, wage, interest and amount with a createdts string,
 * defaulting to zero and empty so it can be built with no arguments, and round-trips it through an
 * Android Parcel.
 */
package com.telnorio.ewano.core.data.source.entity.credit_managment

import android.os.Parcel
import android.os.Parcelable

data class InstallmentDetailEntity(
    val fine: Long = 0L,
    val wage: Long = 0L,
    val interest: Long = 0L,
    val amount: Long = 0L,
    val createdts: String = "",
) :
    Parcelable {
    /**
     * Reads four Longs and then the string, mirroring writeToParcel; readString()!! throws if the
     * string slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(fine)
        parcel.writeLong(wage)
        parcel.writeLong(interest)
        parcel.writeLong(amount)
        parcel.writeString(createdts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstallmentDetailEntity> {
        override fun createFromParcel(parcel: Parcel): InstallmentDetailEntity {
            return InstallmentDetailEntity(parcel)
        }

        override fun newArray(size: Int): Array<InstallmentDetailEntity?> {
            return arrayOfNulls(size)
        }
    }
}
