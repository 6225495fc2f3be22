/*
 * Holds a single rule string and round-trips it through a Parcel.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcel
import android.os.Parcelable

data class LorbeRelEntity(
        var rule: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rule)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LorbeRelEntity> {
        override fun createFromParcel(parcel: Parcel): LorbeRelEntity {
            // The !! relies on rule being non-null, which its non-null type ensures whenever the
            // parcel was written by writeToParcel.
            return LorbeRelEntity(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LorbeRelEntity?> {
            return arrayOfNulls(size)
        }
    }
}
