/*
 * Carries a gift card offer: validity strings, a list of GiftItemResp options, and an action plus
 * actionType that decide how a tap is handled. The type checks compare actionType to fixed
 * strings, and action is turned into a Destination through ChargeUtils. Writing to and reading
 * from a Parcel must follow the same field order.
 */
package com.sky.apps.data.apiDataModel.giftCard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import unnamed.ChargeUtils
import unnamed.Destination

data class GiftsResp(

    @SerializedName("effts")
    var effts: String = "",
    @SerializedName("expts")
    var expts: String = "",
    @SerializedName("options")
    var options: ArrayList<GiftItemResp>,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("id")
    val id: String,
    @SerializedName("action")
    val action: String?,
    @SerializedName("actionType")
    val actionType: String?
) : Parcelable {

    /**
     * Matching is exact and case-sensitive; a null actionType makes all three checks return false.
     */
    fun isWebView(): Boolean {
        return actionType == "WEBVIEW"
    }

    fun isLocalPage(): Boolean {
        return actionType == "PAGE"
    }

    fun isWebPage(): Boolean {
        return actionType == "BROWSER"
    }

    /**
     * Throws NullPointerException when action is null, so call this only when action is set.
     */
    fun getDestinationPageFromWalletFragmentNavDirection(): Destination {
        return ChargeUtils.destinationFromAction(action!!)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(effts)
        parcel.writeString(expts)
        parcel.writeInt(options.size) // Write the size of the options list
        options.forEach { it.writeToParcel(parcel, flags) } // Write each option in the list
        parcel.writeString(title)
        parcel.writeString(id)
        parcel.writeString(action)
        parcel.writeString(actionType)
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftsResp> {
        /**
         * Reads values in the same order writeToParcel wrote them; the !! on the first reads holds
         * because those properties are non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): GiftsResp {
            val effts = parcel.readString()!!
            val expts = parcel.readString()!!
            val size = parcel.readInt()
            val options = ArrayList<GiftItemResp>(size)
            // Options are written without per-item markers, so read them one by one
            for (i in 0 until size) {
                options.add(GiftItemResp.CREATOR.createFromParcel(parcel))
            }
            val title = parcel.readString()!!
            val id = parcel.readString()!!
            // action and actionType may have been written as null, so they are read without !!.
            val action = parcel.readString()
            val actionType = parcel.readString()
            return GiftsResp(effts, expts, options, title, id, action, actionType)
        }

        override fun newArray(size: Int): Array<GiftsResp?> {
            return arrayOfNulls(size)
        }
    }


}
