/*
 * Groups six integer amounts into one Parcelable value; nothing here computes total or checks it
 * against the other fields.
 */
package com.telnorio.ewano.core.data.source.entity.close_credit

import android.os.Parcel
import android.os.Parcelable

data class OrgAmounts(
    val debt: Int,
    val discount: Int,
    val fine: Int,
    val interest: Int,
    val total: Int,
    val wage: Int
) : Parcelable {
    /**
     * Reads by position: the six ints must come back in the same order writeToParcel writes them,
     * since nothing else tells the fields apart.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(debt)
        dest.writeInt(discount)
        dest.writeInt(fine)
        dest.writeInt(interest)
        dest.writeInt(total)
        dest.writeInt(wage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrgAmounts> {
        override fun createFromParcel(parcel: Parcel): OrgAmounts =
            OrgAmounts(parcel)

        override fun newArray(size: Int): Array<OrgAmounts?> = arrayOfNulls(size)
    }
}
