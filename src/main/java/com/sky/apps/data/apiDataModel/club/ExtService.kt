/*
 * Carries one club service entry parsed from JSON and sends it between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field order because a
 * Parcel is read by position.
 */
package com.sky.apps.data.apiDataModel.club

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExtService(
    @SerializedName("action") val action: String?,
    @SerializedName("actionType") val actionType: String?,
    @SerializedName("extraData") val extraData: ExtraData?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?
) : Parcelable {

    /**
     * Writes action, actionType, the ExtraData flag and body, then imageUrl, title and type.
     * Reordering this without changing createFromParcel shifts every read that follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(actionType)
        // A leading 0/1 marks whether extraData is present
        if (extraData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // ExtraData's two strings are written inline right after the flag, with no size
            // prefix, so createFromParcel can read them directly.
            extraData.writeToParcel(parcel, flags)
        }
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtService> {
        override fun createFromParcel(parcel: Parcel): ExtService {
            return ExtService(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ExtraData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ExtService?> {
            return arrayOfNulls(size)
        }
    }
}
