/*
 * Holds a phone bill's name, title, phone number and logo value, writes them to a Parcel and reads
 * them back, and serves as a delegate adapter item identified by its name.
 */
package com.telnorio.ewano.core.data.source.entity.phoneBill

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class PhoneBill(
    val billName: String,
    val billTitle: String,
    val billPhoneNumber: String,
    val billLogo: Int
) : Parcelable, DelegateAdapterItem {
    /**
     * Must read in the exact order writeToParcel writes; a missing string throws on the non-null
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun content(): PhoneBill = this

    /**
     * Two bills with the same name share one id.
     */
    override fun id(): String = billName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(billName)
        parcel.writeString(billTitle)
        parcel.writeString(billPhoneNumber)
        parcel.writeInt(billLogo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneBill> {
        override fun createFromParcel(parcel: Parcel): PhoneBill {
            return PhoneBill(parcel)
        }

        override fun newArray(size: Int): Array<PhoneBill?> {
            return arrayOfNulls(size)
        }
    }
}
