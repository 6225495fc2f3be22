/*
 * Holds one shop item, a code and an image URL, as a parcelable adapter item. code is written
 * before imageUrl and is read back in the same order.
 */
package com.telnorio.ewano.core.data.source.entity.config

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.util.DelegateAdapterItem

data class ShopItemEntity(
    val code: String?,
    val imageUrl: String
) : Parcelable, DelegateAdapterItem {

    override fun content(): ShopItemEntity = this
    /**
     * Requires a non-null code, because a null code makes id throw.
     */
    override fun id(): String = code!!

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<ShopItemEntity> {
        override fun createFromParcel(parcel: Parcel) =
            ShopItemEntity(parcel.readString(), parcel.readString()!!)

        override fun newArray(size: Int): Array<ShopItemEntity?> = arrayOfNulls(size)
    }
}
