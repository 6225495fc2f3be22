/*
 * Parcels an optional plate together with a list of purchased item ids. The plate uses a presence
 * int followed by PlateItem's data, and the ids use Parcel's string-list helpers. Read order must
 * match write order: marker, plate if present, then the list.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable

data class LatestInquiryPaymentModel(
    val plateItem: PlateItem?,
    val purchasedItemsId: List<String>,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // a leading 0 marks a missing plate
        if (parcel.readInt() == 0) null else PlateItem.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (plateItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            plateItem.writeToParcel(parcel, flags)
        }
        // writeStringList writes a count and then each string, and createStringArrayList reads
        // them back as an ArrayList. The !! on read holds because this list is non-null.
        parcel.writeStringList(purchasedItemsId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LatestInquiryPaymentModel> {
        override fun createFromParcel(parcel: Parcel): LatestInquiryPaymentModel {
            return LatestInquiryPaymentModel(parcel)
        }

        override fun newArray(size: Int): Array<LatestInquiryPaymentModel?> {
            return arrayOfNulls(size)
        }
    }
}
