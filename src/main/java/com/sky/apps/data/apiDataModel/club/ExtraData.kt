/*
 * Holds the gameTime and maxTimeForPrediction strings from JSON and parcels them as two
 * consecutive strings, read back in the same order. ExtService embeds this layout inline after its
 * presence flag.
 */
package com.sky.apps.data.apiDataModel.club

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExtraData(@SerializedName("gameTime") val gameTime: String?,
                     @SerializedName("maxTimeForPrediction") val maxTimeForPrediction: String?) : Parcelable {

    /**
     * Either value may be null, and a null Parcel string reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameTime)
        parcel.writeString(maxTimeForPrediction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExtraData> {
        override fun createFromParcel(parcel: Parcel): ExtraData {
            return ExtraData(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ExtraData?> {
            return arrayOfNulls(size)
        }
    }
}
