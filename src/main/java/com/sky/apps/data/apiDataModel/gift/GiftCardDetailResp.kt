/*
 * Holds one gift card's details as parsed by Gson and makes them Parcelable, with the optional
 * GiftCardDetailActionResp embedded in the same parcel. writeToParcel and CREATOR must keep the
 * same field order. The Boolean travels as an int, and the nullable action is preceded by a 1/0
 * presence flag. The action-type helpers and the navigation lookup require action to be non-null
 * before they are called.
 */
package com.sky.apps.data.apiDataModel.gift

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import unnamed.ChargeUtils
import unnamed.NavDirection

data class GiftCardDetailResp(
        @SerializedName("color") var color: String = "#CA9E67",
        @SerializedName("description") var description: String = "",
        @SerializedName("id") var id: String = "",
        @SerializedName("title") var title: String = "",
        @SerializedName("type") var type: String = "",
        @SerializedName("expts") var expiry: String = "",
        @SerializedName("limited") var limited: Boolean = false,
        @SerializedName("serviceCode") var serviceCode: String = "",
        @SerializedName("action") var action: GiftCardDetailActionResp? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftCardDetailResp> = object : Parcelable.Creator<GiftCardDetailResp> {
            override fun createFromParcel(parcel: Parcel): GiftCardDetailResp {
                with(parcel) {
                    // Reads in writeToParcel's order: six strings, then limited as a nonzero int,
                    // then serviceCode, then the flag. A flag of 0 gives a null action; otherwise
                    // the action's own creator goes on reading the same parcel.
                    return GiftCardDetailResp(readString()!!, readString()!!, readString()!!, readString()!!, readString()!!, readString()!!, readInt() != 0, readString()!!, if (readInt() == 0) null else GiftCardDetailActionResp.CREATOR.createFromParcel(parcel))
                }
            }

            override fun newArray(size: Int): Array<GiftCardDetailResp?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(color)
        out.writeString(description)
        out.writeString(id)
        out.writeString(title)
        out.writeString(type)
        out.writeString(expiry)
        out.writeInt(if (limited) 1 else 0)
        out.writeString(serviceCode)
        action?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    fun getDestinationPageFromWalletFragmentNavDirection(): NavDirection = ChargeUtils.navDirectionFor(action!!.action)

    /**
     * Compares actionType exactly, so a value in any other case matches none of these three
     * checks.
     */
    fun isLocalPage() = action!!.actionType == "PAGE"
    fun isWebPage() = action!!.actionType == "BROWSER"
    fun isWebView() = action!!.actionType == "WEBVIEW"
}
