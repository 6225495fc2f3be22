/*
 * Holds one gift product item whose fields may all be null, hands it to a delegate adapter keyed
 * by its id, and flattens it into an Android Parcel and back. writeToParcel and
 * Creator.createFromParcel must visit the fields in the same order with the same encoding, because
 * a Parcel carries no field names.
 */
package com.telnorio.ewano.core.data.source.entity.gift

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem
import java.io.Serializable

/**
 * price defaults to an empty GiftItemPriceEntity when built in code, but comes back null from a
 * parcel if null was written.
 */
data class GiftProductItemsEntity(
    var id:String? =null,
    var categoryId:String? =null,
    var title:String? =null,
    var description:String? =null,
    var productId:String? =null,
    var attributes: GiftItemAttributeEntity? =null,
    var images:ArrayList<String>? =null,
    var initial:Int? =null,
    var stock:Int? =null,
    var isSecure:Boolean? =null,
    var createdts:String? =null,
    var creator:String? =null,
    var status:String? =null,
    var price: GiftItemPriceEntity? = GiftItemPriceEntity(),
    var version: Double? = null,
    var percentage: String? = null,
):Parcelable, Serializable, DelegateAdapterItem {
    override fun id(): String {
        // Throws a NullPointerException when id is null, so only items that have an id can be
        // given to the adapter.
        return id!!
    }

    override fun content(): GiftProductItemsEntity {
        return this
    }

    // Nullable numbers and booleans are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(categoryId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(productId)
        // attributes and price are stored through Java serialization, not as Parcelables.
        parcel.writeSerializable(attributes)
        parcel.writeStringList(images)
        val initial = this.initial
        if (initial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(initial)
        }
        val stock = this.stock
        if (stock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stock)
        }
        val isSecure = this.isSecure
        if (isSecure == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: true is written as 1 then 1, false as 1 then 0, and null as a single 0.
            parcel.writeInt(if (isSecure) 1 else 0)
        }
        parcel.writeString(createdts)
        parcel.writeString(creator)
        parcel.writeString(status)
        parcel.writeSerializable(price)
        val version = this.version
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(version)
        }
        parcel.writeString(percentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GiftProductItemsEntity> {
        override fun createFromParcel(parcel: Parcel): GiftProductItemsEntity {
            // Kotlin evaluates these arguments left to right, so each read takes the next value in
            // write order. For each flagged field, the first readInt reads the flag, and the
            // second reads the value only when the flag is nonzero.
            return GiftProductItemsEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as GiftItemAttributeEntity?,
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as GiftItemPriceEntity?,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GiftProductItemsEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftProductItemsEntity> = Creator()
    }
}
