/*
 * Parcelable wrapper around a nullable, mutable redeem flag, encoded as a presence int followed by
 * a value int.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcel
import android.os.Parcelable

data class GiftCardExtraDetailsEntity(
    var redeem: Boolean? = false,
) : Parcelable {

    /**
     * Reads the presence int first: 0 means null, otherwise the next int gives the value. So true
     * round-trips as 1, 1 and null as a single 0.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (redeem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (redeem!!) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GiftCardExtraDetailsEntity> {
        override fun createFromParcel(parcel: Parcel): GiftCardExtraDetailsEntity = GiftCardExtraDetailsEntity(parcel)
        override fun newArray(size: Int): Array<GiftCardExtraDetailsEntity?> = arrayOfNulls(size)
    }
}
