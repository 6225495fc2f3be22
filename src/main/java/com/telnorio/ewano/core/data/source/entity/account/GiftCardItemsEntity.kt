/*
 * Represents one gift card item as both a list-adapter entry and a Parcelable, carrying a barcode,
 * a title and optional attributes that are parcelled by GiftCardItemAttributesEntity's own code.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class GiftCardItemsEntity(
    val barcode: String? = "",
    val title: String? = "",
    val attributes: GiftCardItemAttributesEntity? = null,
) : Parcelable, DelegateAdapterItem {

    /**
     * The barcode serves as the item's identity, and a null barcode becomes an empty string, so
     * all such items share the same id.
     */
    override fun id(): String {
        return barcode ?: ""
    }

    override fun content(): GiftCardItemsEntity {
        return this
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else GiftCardItemAttributesEntity.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(barcode)
        parcel.writeString(title)
        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attributes.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GiftCardItemsEntity> {
        override fun createFromParcel(parcel: Parcel): GiftCardItemsEntity = GiftCardItemsEntity(parcel)
        override fun newArray(size: Int): Array<GiftCardItemsEntity?> = arrayOfNulls(size)
    }
}
