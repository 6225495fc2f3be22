/*
 * Carries an optional plate item and a violation id between Android components as a Parcelable.
 * The parcel constructor must read fields in the same order writeToParcel writes them, because a
 * Parcel keeps no field names. CREATOR rebuilds instances through that constructor.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable

data class AllInquiryPaymentModel(
    val plateItem: PlateItem?,
    val violationId: String
) : Parcelable {
    // A leading int flag marks whether a plate item follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PlateItem.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (plateItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The plate's fields follow the 1 flag directly, so the reader can pass the same
            // parcel on to PlateItem.CREATOR.
            plateItem.writeToParcel(parcel, flags)
        }
        parcel.writeString(violationId)
    }

    override fun describeContents(): Int {
        return 0
    }



    companion object CREATOR : Parcelable.Creator<AllInquiryPaymentModel> {
        override fun createFromParcel(parcel: Parcel): AllInquiryPaymentModel {
            return AllInquiryPaymentModel(parcel)
        }

        override fun newArray(size: Int): Array<AllInquiryPaymentModel?> {
            return arrayOfNulls(size)
        }
    }
}
