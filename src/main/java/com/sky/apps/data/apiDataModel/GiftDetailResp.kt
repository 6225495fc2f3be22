/*
 * Gift detail response read from JSON by Gson field names and written to a Parcel by hand so it
 * can be passed in Android Bundles and Intents. writeToParcel and CREATOR.createFromParcel must
 * stay in step, in this order: presence flag, id only when present, then credit, expireDate,
 * imageUrl and hexColor.
 */
package com.sky.apps.data.apiDataModel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GiftDetailResp(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("credit")
    val credit: String,
    @SerializedName("expireDate")
    val expireDate: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("hexColor")
    val hexColor: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable id follows
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(credit)
        parcel.writeString(expireDate)
        parcel.writeString(imageUrl)
        parcel.writeString(hexColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GiftDetailResp> {
            override fun createFromParcel(parcel: Parcel): GiftDetailResp {
                // A flag of 0 gives a null id with no second read, and any other flag reads the id
                // next, so [1, 42, ...] gives id 42. Each !! throws if a string slot holds null.
                return GiftDetailResp(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GiftDetailResp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
