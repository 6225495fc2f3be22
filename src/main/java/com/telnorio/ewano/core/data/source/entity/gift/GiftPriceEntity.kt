/*
 * Holds one gift price record whose fields are all nullable. It computes a discount percentage and
 * acts as a delegate-adapter list item, returning its id as the key and itself as the content. It
 * can be written to and rebuilt from an Android Parcel, so writeToParcel and createFromParcel must
 * keep the same field order and presence flags.
 */
package com.telnorio.ewano.core.data.source.entity.gift

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import kotlin.math.abs

data class GiftPriceEntity(
    var id: String? = null,
    var amount: Double? = null,
    var displayAmount: Double? = null,
    var productItemId: String? = null,
    var productId: String? = null,
    var categoryId: String? = null,
    var taxIncluded: Boolean? = null,
    var status: String? = null,
    var effectiveTime: String? = null,
    var expiryTime: String? = null,
    var createdts: String? = null,
    var creator: String? = null
) : Parcelable, DelegateAdapterItem {

    // Percentage difference between amount and displayAmount, relative to amount
    fun calculateDiscount(): Double {
        return amount?.let {
            // Requires displayAmount to be set whenever amount is, for example amount 200 and
            // displayAmount 150 give |200 - 150| / 200 * 100 = 25.0, while a null amount yields
            // 0.0.
            abs(it - displayAmount!!) / it * 100
        } ?: 0.0
    }

    override fun id(): String {
        // Precondition: id must be non-null whenever this object is used as an adapter item.
        return id!!
    }

    override fun content(): GiftPriceEntity {
        return this
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Each nullable Double is written as a presence int, 0 or 1, followed by the value only
        // when it is present.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount!!)
        }
        if (displayAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(displayAmount!!)
        }
        parcel.writeString(productItemId)
        parcel.writeString(productId)
        parcel.writeString(categoryId)
        if (taxIncluded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean gets a presence flag and then 1 or 0 for the value, and reading checks
            // the flag before reading the value.
            parcel.writeInt(if (taxIncluded!!) 1 else 0)
        }
        parcel.writeString(status)
        parcel.writeString(effectiveTime)
        parcel.writeString(expiryTime)
        parcel.writeString(createdts)
        parcel.writeString(creator)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftPriceEntity> {
        override fun createFromParcel(parcel: Parcel): GiftPriceEntity {
            // Arguments are read in exactly the order writeToParcel wrote them, with each presence
            // flag read before its value.
            return GiftPriceEntity(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<GiftPriceEntity?> {
            return arrayOfNulls(size)
        }
    }
}
