/*
 * Packs the minimum, maximum and step amounts as three Longs that can be parcelled. Reading and
 * writing use the same order, so each value comes back in its own place.
 */
package com.telnorio.ewano.core.data.source.entity.topUp

import android.os.Parcel
import android.os.Parcelable

data class DesiredAmountModel(
    var minAmount: Long,
    var maxAmount: Long,
    var stepAmount: Long
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun describeContents() = 0

    /**
     * This order must match the parcel constructor, or min, max and step would come back swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(minAmount)
        parcel.writeLong(maxAmount)
        parcel.writeLong(stepAmount)
    }

    companion object CREATOR : Parcelable.Creator<DesiredAmountModel> {
        override fun createFromParcel(parcel: Parcel): DesiredAmountModel {
            return DesiredAmountModel(parcel)
        }

        override fun newArray(size: Int): Array<DesiredAmountModel?> {
            return arrayOfNulls(size)
        }
    }

}
