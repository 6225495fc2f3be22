/*
 * Holds a country title and image URL read from JSON by Gson and passed between Android components
 * as a Parcelable, written and read back field by field.
 */
package com.sky.apps.data.apiDataModel.giftCard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("countrytitle")
    val countryTitle:String? = "",
    @SerializedName(value = "countryImageUrl")
    val countryImageUrl:String? = ""
) : Parcelable{
    /**
     * Reads in the same order writeToParcel writes; swapping either side would swap title and URL.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryTitle)
        parcel.writeString(countryImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attributes> {
        override fun createFromParcel(parcel: Parcel): Attributes {
            return Attributes(parcel)
        }

        override fun newArray(size: Int): Array<Attributes?> {
            return arrayOfNulls(size)
        }
    }


}
