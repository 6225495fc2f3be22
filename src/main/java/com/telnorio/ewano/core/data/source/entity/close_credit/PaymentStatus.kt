/*
 * Holds two flags, with active mutable and enabled fixed, and parcels them by hand as two ints.
 */
package com.telnorio.ewano.core.data.source.entity.close_credit

import android.os.Parcel
import android.os.Parcelable

data class PaymentStatus(
    var active: Boolean,
    val enabled: Boolean
):Parcelable {
    /**
     * Reads the ints in the order writeToParcel writes them, and any nonzero value becomes true.
     */
    constructor(source: Parcel) : this(
        0 != source.readInt(),
        0 != source.readInt()
    )

    /**
     * Writes active, then enabled, each as 1 or 0, and swapping the order would break the parcel
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (active) 1 else 0))
        writeInt((if (enabled) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentStatus> = object : Parcelable.Creator<PaymentStatus> {
            override fun createFromParcel(source: Parcel): PaymentStatus = PaymentStatus(source)
            override fun newArray(size: Int): Array<PaymentStatus?> = arrayOfNulls(size)
        }
    }
}
