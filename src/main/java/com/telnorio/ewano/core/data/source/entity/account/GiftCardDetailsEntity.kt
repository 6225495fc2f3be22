/*
 * Describes a gift card, with its item list and extra details, for use as a list-adapter entry and
 * as a Parcelable. writeToParcel and the private parcel constructor must keep the same order:
 * title, description, a presence flag with a count and the items, then a presence flag with the
 * extra details. Nested entities are written by their own writeToParcel and rebuilt by their
 * CREATOR.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class GiftCardDetailsEntity(
    val title: String? = "",
    val description: String? = "",
    val giftCardItems: List<GiftCardItemsEntity>? = arrayListOf(),
    val extraDetails: GiftCardExtraDetailsEntity? = null,
) : Parcelable, DelegateAdapterItem {
    /**
     * A null title maps to an empty string, so all untitled cards share the same id.
     */
    override fun id(): String {
        return title ?: ""
    }

    override fun content(): GiftCardDetailsEntity {
        return this
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // For example, flag 1 and count 2 followed by two item records rebuild a two-element
            // list, while count 0 yields an empty list rather than null.
            ArrayList<GiftCardItemsEntity>().apply {
                repeat(parcel.readInt()) {
                    add(GiftCardItemsEntity.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            GiftCardExtraDetailsEntity.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        if (giftCardItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(giftCardItems.size)
            giftCardItems.forEach { it.writeToParcel(parcel, flags) }
        }
        if (extraDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraDetails.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GiftCardDetailsEntity> {
        override fun createFromParcel(parcel: Parcel): GiftCardDetailsEntity = GiftCardDetailsEntity(parcel)
        override fun newArray(size: Int): Array<GiftCardDetailsEntity?> = arrayOfNulls(size)
    }
}
