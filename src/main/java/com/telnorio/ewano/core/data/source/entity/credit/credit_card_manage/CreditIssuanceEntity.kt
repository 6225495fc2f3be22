/*
 * Holds three Long amounts (issuance, delivery and total) as a Parcelable DelegateAdapterItem;
 * total is stored as given rather than summed from the others, and each amount defaults to 0.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class CreditIssuanceEntity(
    val issuance: Long = 0,
    val delivery: Long = 0,
    val total: Long = 0,
) : Parcelable, DelegateAdapterItem {
    override fun id(): CreditIssuanceEntity = this
    override fun content(): CreditIssuanceEntity = this
    override fun describeContents(): Int = 0


    /**
     * Writes the fields in the order issuance, delivery, total; createFromParcel reads them back
     * by position, so reordering either side would swap the values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(issuance)
        dest.writeLong(delivery)
        dest.writeLong(total)
    }

    companion object CREATOR : Parcelable.Creator<CreditIssuanceEntity> {
        override fun createFromParcel(parcel: Parcel): CreditIssuanceEntity =
            CreditIssuanceEntity(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )

        override fun newArray(size: Int): Array<CreditIssuanceEntity?> =
            arrayOfNulls(size)
    }
}
