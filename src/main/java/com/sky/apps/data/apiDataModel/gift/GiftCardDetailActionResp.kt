/*
 * Describes the action attached to a gift card detail: a target, a type, a button caption and a
 * title, carried as a Parcel between Android components. writeToParcel writes the four strings in
 * a fixed order and CREATOR reads them back in that same order, so the two must change together.
 */
package com.sky.apps.data.apiDataModel.gift

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GiftCardDetailActionResp(
        @SerializedName("action") var action: String = "",
        @SerializedName("actionType") var actionType: String = "",
        @SerializedName("confirmationButtonCaption") var confirmationButtonCaption: String = "",
        @SerializedName("title") var title: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftCardDetailActionResp> = object : Parcelable.Creator<GiftCardDetailActionResp> {
            override fun createFromParcel(parcel: Parcel): GiftCardDetailActionResp {
                with(parcel) {
                    // Reads the strings in the order writeToParcel wrote them, and asserts each
                    // one non-null to fit the non-null properties.
                    return GiftCardDetailActionResp(readString()!!, readString()!!, readString()!!, readString()!!)
                }
            }

            override fun newArray(size: Int): Array<GiftCardDetailActionResp?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(action)
        out.writeString(actionType)
        out.writeString(confirmationButtonCaption)
        out.writeString(title)
    }
}
