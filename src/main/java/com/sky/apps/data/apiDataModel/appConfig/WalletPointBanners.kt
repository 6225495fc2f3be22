/*
 * Holds one page's banner list and carries it across Android Parcels. writeToParcel writes pageId,
 * pageInfo, then the banners block, and CREATOR.createFromParcel reads them back in exactly that
 * order. Each banner is handed to the item class's own creator on the same parcel.
 */
package com.sky.apps.data.apiDataModel.appConfig

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class WalletPointBanners(
    val pageId: String = "",
    val pageInfo: String = "",
    val banners: List<WalletPointBannersBannerItem>? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageId)
        parcel.writeString(pageInfo)
        // presence flag, then the item count and the items themselves
        if (banners == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(banners.size)
            for (item in banners) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletPointBanners> {
        override fun createFromParcel(parcel: Parcel): WalletPointBanners {
            val pageId = parcel.readString()!!
            val pageInfo = parcel.readString()!!
            // Flag 0 rebuilds a null list, and any other value means a count follows: for example,
            // flag 1 and count 2 are followed by two item records.
            val banners = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<WalletPointBannersBannerItem>(size)
                for (i in 0 until size) {
                    // Each item reads its own fields from the shared parcel, so the item layout
                    // must match what item.writeToParcel wrote above.
                    list.add(WalletPointBannersBannerItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            return WalletPointBanners(pageId, pageInfo, banners)
        }

        override fun newArray(size: Int): Array<WalletPointBanners?> {
            return arrayOfNulls(size)
        }
    }
}
