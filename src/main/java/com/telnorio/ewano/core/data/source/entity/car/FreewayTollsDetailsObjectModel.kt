/*
 * Pairs an optional PlateItem with an amount string and moves them through a Parcel. A presence
 * int comes before the plate so the reader knows whether PlateItem's own data follows. The amount
 * string is always written last, whether or not a plate is present.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable

data class FreewayTollsDetailsObjectModel(
    val plate: PlateItem?,
    val amount: String,
):Parcelable {
    constructor(parcel: Parcel) : this(
        // a leading 0 marks a missing plate
        if (parcel.readInt() == 0) null else PlateItem.CREATOR.createFromParcel(parcel),
        parcel.readString()!!) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (plate == null) {
            parcel.writeInt(0)
        } else {
            // The marker 1 is followed by PlateItem's own fields, written with the same flags,
            // which the reader consumes through PlateItem.CREATOR.
            parcel.writeInt(1)
            plate.writeToParcel(parcel, flags)
        }
        // The reader applies !! here, which holds because amount is a non-null String.
        parcel.writeString(amount)
    }

    companion object CREATOR : Parcelable.Creator<FreewayTollsDetailsObjectModel> {
        override fun createFromParcel(parcel: Parcel): FreewayTollsDetailsObjectModel {
            return FreewayTollsDetailsObjectModel(parcel)
        }

        override fun newArray(size: Int): Array<FreewayTollsDetailsObjectModel?> {
            return arrayOfNulls(size)
        }
    }
}
