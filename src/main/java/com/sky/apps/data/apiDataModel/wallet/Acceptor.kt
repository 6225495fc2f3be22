/*
 * Holds an image URL that Gson fills from JSON and that can pass between Android components as a
 * Parcelable.
 */
package com.sky.apps.data.apiDataModel.wallet

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Acceptor (
    @SerializedName("imageUrl")
    var imageUrl: String
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<Acceptor> {
        override fun createFromParcel(parcel: Parcel): Acceptor {
            // A null read becomes an empty string because imageUrl is non-null; the read order
            // must match the single writeString in writeToParcel.
            return Acceptor(parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<Acceptor?> {
            return arrayOfNulls(size)
        }
    }
}
