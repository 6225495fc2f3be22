/*
 * Carries a gift product's fields so they can pass between Android components as a Parcelable and
 * be listed through DelegateAdapterItem. The secondary constructor rebuilds an instance by reading
 * the parcel in exactly the order writeToParcel writes it, so the two must change together.
 * Nullable numbers, the boolean and the nested entities are preceded by an int flag, 0 for null
 * and 1 for present, while strings are written directly.
 */
package com.telnorio.ewano.core.data.source.entity.gift

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class GiftProductEntity(
    var id: String? = null,
    var categoryId: String? = null,
    var title: String? = null,
    var description: String? = null,
    var productId: String? = null,
    var providerId: String? = null,
    var attributes: GiftAttributesEntity?= null,
    var image: String? = null,
    var initial: Int? = null,
    var stock: Int?= null,
    var isSecure: Boolean? = null,
    var createdts: String? = null,
    var creator: String?= null,
    var status: String? = null,
    var price: GiftPriceEntity? = GiftPriceEntity(),
    var version: Long? = null,
    var percentage: String? = null
) : Parcelable, DelegateAdapterItem {
    /**
     * Each read must match the write at the same position; a missing or extra read shifts every
     * later field and corrupts the result.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else GiftAttributesEntity.CREATOR.createFromParcel(
            parcel
        ),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else GiftPriceEntity.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(categoryId)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(productId)
        parcel.writeString(providerId)
        // The flag comes before the nested data, so the reader knows whether to call
        // GiftAttributesEntity.CREATOR.
        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attributes?.writeToParcel(parcel, flags)
        }
        parcel.writeString(image)
        if (initial == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(initial ?: 0)
        }
        if (stock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stock ?: 0)
        }
        if (isSecure == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The boolean takes two ints, for example isSecure = false writes 1 then 0, and null
            // writes only 0.
            parcel.writeInt(if (isSecure!!) 1 else 0)
        }
        parcel.writeString(createdts)
        parcel.writeString(creator)
        parcel.writeString(status)
        // Price defaults to a new GiftPriceEntity, so it is written as null only when a caller has
        // set it to null.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price?.writeToParcel(parcel, flags)
        }
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A version of 5 writes 1, then the long 5.
            parcel.writeLong(version ?: 0)
        }
        parcel.writeString(percentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by its CREATOR name when it reads the parcel.
     */
    companion object CREATOR : Parcelable.Creator<GiftProductEntity> {
        override fun createFromParcel(parcel: Parcel): GiftProductEntity {
            return GiftProductEntity(parcel)
        }

        override fun newArray(size: Int): Array<GiftProductEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Needs id to be set, because a null id throws here.
     */
    override fun id() = id!!

    /**
     * The entity serves as its own adapter content.
     */
    override fun content() = this

}
