/*
 * Holds one order line's amount, count and title as strings, parcels them as three strings in that
 * order, and shows them as an adapter item keyed by title.
 */
package com.telnorio.ewano.core.data.source.entity.thirdParty

import android.os.Parcel
import android.os.Parcelable

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class ShopOrderItemsEntity(
    var amount: String = "",
    var count: String = "",
    var title: String = "",
) : Parcelable, DelegateAdapterItem {
    /**
     * Each read string must be non-null, and this holds for parcels this class wrote because all
     * three fields are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,

    )

    override fun content(): ShopOrderItemsEntity = this

    /**
     * Lines with the same title report the same id.
     */
    override fun id(): String = title

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(count)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopOrderItemsEntity> {
            override fun createFromParcel(parcel: Parcel): ShopOrderItemsEntity {
                return ShopOrderItemsEntity(parcel)
            }

            override fun newArray(size: Int): Array<ShopOrderItemsEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
