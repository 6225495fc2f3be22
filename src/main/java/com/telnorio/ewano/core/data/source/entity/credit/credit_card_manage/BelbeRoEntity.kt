/*
 * Holds three Long amounts, reissue, redelivery and total, that can be passed in a Parcel and
 * shown as an adapter item. Both id() and content() return the object itself, so comparing either
 * one comes down to data-class equality over all three fields.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class BelbeRoEntity(
    val reissue: Long = 0,
    val redelivery: Long = 0,
    val total: Long = 0
) : Parcelable, DelegateAdapterItem {
    override fun id(): BelbeRoEntity = this
    override fun content(): BelbeRoEntity = this

    companion object CREATOR : Parcelable.Creator<BelbeRoEntity> {
        /**
         * Reads the three Longs in the same order writeToParcel writes them; changing the order on
         * only one side would silently swap the values.
         */
        override fun createFromParcel(parcel: Parcel): BelbeRoEntity {
            return BelbeRoEntity(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<BelbeRoEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(reissue)
        parcel.writeLong(redelivery)
        parcel.writeLong(total)
    }

    override fun describeContents(): Int {
        return 0
    }

}
