/*
 * Pairs a debt and a number with a Parent record, and flattens all of them into one Parcel.
 */
package com.telnorio.ewano.core.data.source.entity.close_credit

import android.os.Parcel
import android.os.Parcelable

data class DetailsOld(
    val debt: Int,
    val no: Int,
    val parent: Parent
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        Parent.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(debt)
        dest.writeInt(no)
        // Parent is written inline with no type marker, so reading must call
        // Parent.createFromParcel right after the two ints.
        parent.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DetailsOld> {
        override fun createFromParcel(parcel: Parcel): DetailsOld =
            DetailsOld(parcel)

        override fun newArray(size: Int): Array<DetailsOld?> = arrayOfNulls(size)
    }
}
