/*
 * Parcelable wrapper around a single nullable id string, which Gson also fills from the "id" key.
 */
package com.sky.apps.data.apiDataModel.club

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClubId(
    @SerializedName("id")
    var id: String? = null
) : Parcelable {

    /**
     * Only id is written, so createFromParcel must read exactly one string back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field Android looks up to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ClubId> {
        override fun createFromParcel(parcel: Parcel): ClubId {
            // readString returns null for a null that was written, so a null id survives the round
            // trip.
            return ClubId(parcel.readString())
        }

        override fun newArray(size: Int): Array<ClubId?> {
            return arrayOfNulls(size)
        }
    }
}
