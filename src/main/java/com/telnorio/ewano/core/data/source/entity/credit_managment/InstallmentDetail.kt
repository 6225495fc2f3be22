/*
 * Holds one installment's due date and four Long money amounts, and copies them to and from an
 * Android Parcel so the object can be passed in Intents or Bundles.
 */
package com.telnorio.ewano.core.data.source.entity.credit_managment

import android.os.Parcel
import android.os.Parcelable

data class InstallmentDetail(
    val paymentDueDate: String,
    val amount: Long,
    val interest: Long,
    val wage: Long,
    val totalAmount: Long
) : Parcelable {
    /**
     * Reads one string then four Longs, the exact order writeToParcel writes them; changing either
     * side alone shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentDueDate)
        parcel.writeLong(amount)
        parcel.writeLong(interest)
        parcel.writeLong(wage)
        parcel.writeLong(totalAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstallmentDetail> {
        override fun createFromParcel(parcel: Parcel): InstallmentDetail {
            return InstallmentDetail(parcel)
        }

        override fun newArray(size: Int): Array<InstallmentDetail?> {
            return arrayOfNulls(size)
        }
    }
}
