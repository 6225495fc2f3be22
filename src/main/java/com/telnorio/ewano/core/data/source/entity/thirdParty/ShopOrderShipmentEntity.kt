/*
 * Holds one shop order's shipment details (address, packing and order amounts, delivery time,
 * phone and recipient name) so they can move between Android components as a Parcelable and appear
 * as a delegate adapter item. writeToParcel and CREATOR.createFromParcel must handle fields in the
 * same order: address, packingAmount, amount, deliveryTime, phoneNumber, fname, then lname.
 * Adding, removing or reordering a field means changing both methods together.
 */
package com.telnorio.ewano.core.data.source.entity.thirdParty

import android.os.Parcel
import android.os.Parcelable

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class ShopOrderShipmentEntity(
    var address: String? = "",
    var packingAmount: Long? = 0L,
    var amount: Long? = 0L,
    var deliveryTime: String = "",
    var phoneNumber: String = "",
    var fname: String = "",
    var lname: String = ""
) :
    Parcelable, DelegateAdapterItem {
    /**
     * Uses fname as the item id, so two shipments with the same first name report the same id.
     */
    override fun id(): String {
        return fname
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        // Nullable longs are written as a presence flag followed by the value
        val packingAmount = this.packingAmount
        if (packingAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(packingAmount)
        }
        val amount = this.amount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(amount)
        }
        parcel.writeString(deliveryTime)
        parcel.writeString(phoneNumber)
        parcel.writeString(fname)
        parcel.writeString(lname)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopOrderShipmentEntity> {
        override fun createFromParcel(parcel: Parcel): ShopOrderShipmentEntity {
            // Reads fields in the order writeToParcel wrote them. A flag of 0 gives null and any
            // other flag reads the next long, so both checks agree. A null read for any of the
            // last four strings throws at !!.
            return ShopOrderShipmentEntity(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() != 0) parcel.readLong() else null,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShopOrderShipmentEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns the entity itself as the adapter item's content.
     */
    override fun content(): ShopOrderShipmentEntity {
        return this
    }

}
