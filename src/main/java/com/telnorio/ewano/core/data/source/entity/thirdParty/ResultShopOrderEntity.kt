/*
 * Carries one shop order with its shipment and line items, and writes it to a Parcel field by
 * field so the Parcel constructor can rebuild it in the same order. The nullable amounts, the
 * shipment and the item list each go out behind a 0/1 presence int. The items follow as a count
 * and then each item's own parcel form. The order also serves as a delegate-adapter item whose id
 * is its client title.
 */
package com.telnorio.ewano.core.data.source.entity.thirdParty

import android.os.Parcel
import android.os.Parcelable

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class ResultShopOrderEntity(
    var id: String? = "",
    var clientTitle: String? = "",
    var payableAmount: Long? = 0,
    var clientImageUrl: String? = "",
    var createdts: String? = "",
    var code: String? = "",
    var status: String? = "",
    var shipment: ShopOrderShipmentEntity? = null,
    var totalAmount: Long? = 0,
    var orderItems: List<ShopOrderItemsEntity>? = null
) : Parcelable, DelegateAdapterItem {
    /**
     * Must stay in step with writeToParcel: a flag of 0 yields null and skips the value, so any
     * change on one side has to be matched on the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ShopOrderShipmentEntity.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong(),
         if (parcel.readInt() == 0) null else readOrderItems(parcel)
    )

    override fun content(): ResultShopOrderEntity = this

    /**
     * Falls back to an empty string when clientTitle is null, so the id is never null.
     */
    override fun id(): String = clientTitle ?: ""

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(clientTitle)
        val payableAmount = payableAmount
        if (payableAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(payableAmount)
        }
        parcel.writeString(clientImageUrl)
        parcel.writeString(createdts)
        parcel.writeString(code)
        parcel.writeString(status)
        val shipment = shipment
        if (shipment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The shipment writes its fields inline, and ShopOrderShipmentEntity.CREATOR reads
            // them back from the same position.
            shipment.writeToParcel(parcel, flags)
        }
        val totalAmount = totalAmount
        if (totalAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(totalAmount)
        }
        val orderItems = orderItems
        if (orderItems == null) {
            parcel.writeInt(0)
            // The early return works only while orderItems stays the last field written.
            return
        }
        parcel.writeInt(1)
        // Example: two items give flag 1, size 2, then each item's three strings.
        parcel.writeInt(orderItems.size)
        for (item in orderItems) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResultShopOrderEntity> {
            override fun createFromParcel(parcel: Parcel): ResultShopOrderEntity {
                return ResultShopOrderEntity(parcel)
            }

            override fun newArray(size: Int): Array<ResultShopOrderEntity?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Rebuilds the list from the size int; a size of 0 gives an empty list rather than null,
         * so an empty list survives the round trip.
         */
        private fun readOrderItems(parcel: Parcel): List<ShopOrderItemsEntity> {
            val size = parcel.readInt()
            val list = ArrayList<ShopOrderItemsEntity>(size)
            repeat(size) {
                list.add(ShopOrderItemsEntity.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }
}
