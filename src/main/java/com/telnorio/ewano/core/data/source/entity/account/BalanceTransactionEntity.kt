/*
 * Carries one balance transaction record across Android component boundaries through a Parcel.
 * Every field is nullable. writeToParcel writes the fields in declaration order, and the CREATOR
 * reads them back in that same order, so the two must always be edited together.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcel
import android.os.Parcelable

data class BalanceTransactionEntity(
        val accountBalanceId: String? = null,
        val balance: Int? = null,
        val balanceTitle: String? = null,
        val indexNo: Int? = null,
        val newBalance: Int? = null,
        val value: Int? = null) : Parcelable {

    // Nullable numbers are written as a 0 (null) or 1 marker followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountBalanceId)
        // For example, balance = 500 writes 1 and then 500. A null balance writes only 0, so the
        // reader sees 0 and reads no second int.
        if (balance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(balance)
        }
        parcel.writeString(balanceTitle)
        if (indexNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(indexNo)
        }
        if (newBalance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(newBalance)
        }
        if (value == null) {
            parcel.writeInt(0)
            // The early return is harmless only because value is the last field; any field
            // appended after it would be skipped whenever value is null.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BalanceTransactionEntity> {
        override fun createFromParcel(parcel: Parcel): BalanceTransactionEntity {
            // Kotlin evaluates constructor arguments left to right, so each marker int is read
            // just before its value, mirroring the write order.
            return BalanceTransactionEntity(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<BalanceTransactionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
