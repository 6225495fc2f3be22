/*
 * Holds a bill's amount and payId as strings, and lets Android pass it between components through
 * a Parcel that is written and read field by field in the same order.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable

data class BelviNiaBillObjectModel(
    val amount: String,
    val payId: String
) : Parcelable {

    /**
     * The write order must match the reads in createFromParcel, because a Parcel holds values by
     * position, not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(payId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BelviNiaBillObjectModel> {
        override fun createFromParcel(parcel: Parcel): BelviNiaBillObjectModel {
            // Each !! throws NullPointerException if the parcel yields null, so both strings must
            // be present.
            return BelviNiaBillObjectModel(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BelviNiaBillObjectModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * rebuilding parcelled objects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BelviNiaBillObjectModel> = Creator()
    }
}
