/*
 * Wraps an optional terminal id and parcels it as a single string, which OrderTransactionEntity
 * writes and reads inline behind its own presence marker.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcel
import android.os.Parcelable

data class OrderTransactionInfoEntity(
    val terminalId: String? = null
) : Parcelable {

    /**
     * This one string is the whole wire format, and writeString and readString carry a null
     * terminalId through unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(terminalId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderTransactionInfoEntity> {
        override fun createFromParcel(parcel: Parcel): OrderTransactionInfoEntity {
            return OrderTransactionInfoEntity(parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderTransactionInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTransactionInfoEntity> = Creator()
    }
}
