/*
 * Holds one banner entry and lets Android pass it between components as a Parcelable.
 * writeToParcel and the CREATOR's createFromParcel must handle the fields in the same order, or
 * every later field is read into the wrong slot. actionType is matched against fixed strings to
 * choose how the banner is opened.
 */
package com.telnorio.ewano.core.data.source.entity.device

import android.os.Parcel
import android.os.Parcelable

data class WalletPointBannersBannerItem(
    val id: String? = "",
    val action: String?,
    val actionType: String?,
    val imageUrl: String?,
    val title: String?,
    val type: String?,
    val clientId: String? = "",
    val scope: String?,
    val shippingUrl: String?,
    val description: String? = "",
    val enable: Boolean? = false
) : Parcelable {
    /**
     * Null counts as disabled, so this is true only when enable is non-null and true.
     */
    val isEnabled: Boolean
        get() = enable != null && enable

    /**
     * The match is exact and case-sensitive, so a null or differently cased actionType makes all
     * three checks false.
     */
    val isLocalPage: Boolean
        get() = actionType == "PAGE"

    val isWebPage: Boolean
        get() = actionType == "BROWSER"

    val isWebView: Boolean
        get() = actionType == "WEBVIEW"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(action)
        parcel.writeString(actionType)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(clientId)
        parcel.writeString(scope)
        parcel.writeString(shippingUrl)
        parcel.writeString(description)
        // A presence flag precedes the nullable boolean value
        if (enable == null) parcel.writeInt(0)
        else {
            // For example, enable = false writes 1 then 0, while null writes only a single 0.
            parcel.writeInt(1)
            parcel.writeInt(if (enable) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletPointBannersBannerItem> {
        override fun createFromParcel(parcel: Parcel): WalletPointBannersBannerItem {
            // Arguments follow the constructor order and must mirror writeToParcel. The last one
            // reads the presence flag and reads the value only when that flag is non-zero.
            return WalletPointBannersBannerItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<WalletPointBannersBannerItem?> {
            return arrayOfNulls(size)
        }
    }
}
