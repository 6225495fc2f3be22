/*
 * Describes one banner entry and packs it into a Parcel field by field. writeToParcel writes the
 * ten strings in declaration order, then the enable block. CREATOR rebuilds the object by reading
 * the same sequence by position, so adding or reordering a field needs the same change on both
 * sides. The is* helpers classify actionType by exact, case-sensitive string match.
 */
package com.sky.apps.data.apiDataModel.appConfig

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
    val enable: Boolean? = false,
) : Parcelable {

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
        // presence flag, then the value as 0/1
        if (enable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Because enable is a nullable Boolean, null, false and true become the int sequences
            // 0, then 1 0, then 1 1.
            parcel.writeInt(if (enable) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null enable counts as disabled, since only an exact true passes.
     */
    fun isEnabled(): Boolean {
        return enable == true
    }

    /**
     * At most one of the three action checks can hold, and a null or any other actionType fails
     * all of them.
     */
    fun isLocalPage(): Boolean {
        return actionType == "PAGE"
    }

    fun isWebPage(): Boolean {
        return actionType == "BROWSER"
    }

    fun isWebView(): Boolean {
        return actionType == "WEBVIEW"
    }

    companion object CREATOR : Parcelable.Creator<WalletPointBannersBannerItem> {
        override fun createFromParcel(parcel: Parcel): WalletPointBannersBannerItem {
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
