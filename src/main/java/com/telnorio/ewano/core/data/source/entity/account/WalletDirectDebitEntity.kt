/*
 * Carries two optional amounts across Android parcels. Each amount is written as an int presence
 * flag, followed by the long only when the amount is present. Because of this, writeToParcel and
 * createFromParcel must keep the same field order and the same flag meaning.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcel
import android.os.Parcelable

data class WalletDirectDebitEntity(
    val commissionAmount: Long? = null,
    val remainingAmount: Long? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalletDirectDebitEntity> = object : Parcelable.Creator<WalletDirectDebitEntity> {
            override fun createFromParcel(parcel: Parcel): WalletDirectDebitEntity {
                parcel.run {
                    // Reads fields in the order they were written, and a flag of 0 gives null
                    // without reading a long; for example, flags 1 and 0 with a long of 500 give
                    // commission 500 and remaining null.
                    return WalletDirectDebitEntity(
                        commissionAmount = if (readInt() == 0) null else readLong(),
                        remainingAmount = if (readInt() == 0) null else readLong()
                    )
                }
            }

            override fun newArray(size: Int): Array<WalletDirectDebitEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Flag 0 marks null with no long after it, while flag 1 comes before the value;
            // createFromParcel checks this flag to decide whether to read a long.
            if (commissionAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(commissionAmount)
            }
            if (remainingAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(remainingAmount)
            }
        }
    }
}
