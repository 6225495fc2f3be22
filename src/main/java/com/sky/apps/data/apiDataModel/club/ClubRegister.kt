/*
 * Parcelable holder for a single non-null code string, also mapped by Gson from "code".
 */
package com.sky.apps.data.apiDataModel.club

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClubRegister(
    @SerializedName("code")
    val code: String
) : Parcelable {

    /**
     * Only code is written, so createFromParcel reads back exactly one string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClubRegister> {
        override fun createFromParcel(parcel: Parcel): ClubRegister {
            // The !! makes a null string in the parcel throw instead of building a ClubRegister
            // with a null code.
            return ClubRegister(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ClubRegister?> {
            return arrayOfNulls(size)
        }
    }
}
