/*
 * Holds one shop section, identified by its type, with its items, and lets it travel through a
 * Parcel. The item count is written before the items, and reading uses that count as the number of
 * items to read, so both sides must keep this order.
 */
package com.telnorio.ewano.core.data.source.entity.config

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class ShopEntity(
    val type: String,
    val items: List<ShopItemEntity>
) : Parcelable, DelegateAdapterItem {

    override fun content(): ShopEntity = this
    override fun id(): String = type

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ShopEntity> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ShopEntity(readString()!!, ArrayList<ShopItemEntity>().apply {
                // readInt runs once, and its value sets how many items are read.
                repeat(readInt()) { this += ShopItemEntity.createFromParcel(this@with) }
            })
        }

        override fun newArray(size: Int): Array<ShopEntity?> = arrayOfNulls(size)
    }
}
