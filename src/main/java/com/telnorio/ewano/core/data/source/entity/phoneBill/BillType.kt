/*
 * Describes a selectable bill option with its amount and two flags; it can be passed through a
 * Parcel and shown as a delegate adapter item keyed by its type.
 */
package com.telnorio.ewano.core.data.source.entity.phoneBill

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class BillType(
    var type: String,

    var amount: String,

    var isSelected: Boolean,

    var isClickable: Boolean = true
) : Parcelable, DelegateAdapterItem {

    /**
     * Reads fields in the same order writeToParcel writes them; a null string throws here, and any
     * nonzero int becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun content(): BillType = this

    override fun id(): String = type

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(amount)
        // Booleans are stored as 1 or 0 ints.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isClickable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillType> {
        override fun createFromParcel(parcel: Parcel): BillType {
            return BillType(parcel)
        }

        override fun newArray(size: Int): Array<BillType?> {
            return arrayOfNulls(size)
        }
    }
}
