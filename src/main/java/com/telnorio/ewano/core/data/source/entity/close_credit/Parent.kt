/*
 * Holds a parent record's debt, division date string and id, and parcels them as one int followed
 * by two strings.
 */
package com.telnorio.ewano.core.data.source.entity.close_credit

import android.os.Parcel
import android.os.Parcelable

data class Parent(
    val debt: Int,
    val divisionDate: String,
    val id: String
) : Parcelable {
    /**
     * The !! throws a NullPointerException if the parcel holds a null string, which writeToParcel
     * does not write because both properties are non-null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(debt)
        dest.writeString(divisionDate)
        dest.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Parent> {
        override fun createFromParcel(parcel: Parcel): Parent =
            Parent(parcel)

        override fun newArray(size: Int): Array<Parent?> = arrayOfNulls(size)
    }
}
