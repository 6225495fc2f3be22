/*
 * Holds one mobile operator option for top-up, with its image links and selection flags, and lets
 * it pass between Android components as a Parcelable. The parcel constructor reads the fields back
 * in the exact order writeToParcel writes them, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.telnorio.ewano.core.data.source.entity.topUp

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class ChargeOperatorEntity(
    var mno: String,
    var imageUrl: String?,
    var iconUrl: String?,
    var isSelected: Boolean,
    var isClickable: Boolean
) : Parcelable, DelegateAdapterItem {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun content() = this
    override fun id() = mno

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mno)
        parcel.writeString(imageUrl)
        parcel.writeString(iconUrl)
        // Booleans are written as 1 or 0, and the parcel constructor reads any nonzero int as
        // true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isClickable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ChargeOperatorEntity> {
        override fun createFromParcel(parcel: Parcel): ChargeOperatorEntity {
            return ChargeOperatorEntity(parcel)
        }

        override fun newArray(size: Int): Array<ChargeOperatorEntity?> {
            return arrayOfNulls(size)
        }
    }

}
