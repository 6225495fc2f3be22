/*
 * Pairs a gift product item with an order id and parcels both. The item's fields are written
 * inline, not as a nested Parcelable, and the order id follows them.
 */
package com.telnorio.ewano.core.data.source.entity.gift

import android.os.Parcel
import android.os.Parcelable

data class GiftSubmitOrder(
    val giftCategoryItemsEntity: GiftProductItemsEntity,
    val orderId:String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        giftCategoryItemsEntity.writeToParcel(parcel, flags)
        parcel.writeString(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GiftSubmitOrder> {
        override fun createFromParcel(parcel: Parcel): GiftSubmitOrder {
            // The item's Creator reads exactly the fields that its writeToParcel wrote, which
            // leaves the parcel positioned at orderId.
            return GiftSubmitOrder(
                GiftProductItemsEntity.CREATOR.createFromParcel(parcel),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GiftSubmitOrder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftSubmitOrder> = Creator()
    }
}
