/*
 * Holds a transaction's uniqueId, plaque, title and msisdn, filled by Gson from the SerializedName
 * keys and sent between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must keep the same field order, and the companion's CREATOR hands the
 * Creator to the platform.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TransactionInfoRemoteResponse(
    @SerializedName("uniqueId") val uniqueId: String="",
    @SerializedName("plaque") val plaque: String="",
    @SerializedName("title") val title: String="",
    @SerializedName("msisdn") val msisdn: String=""
): Parcelable {

    /**
     * Order is the contract here: createFromParcel reads the four strings back by position, so
     * reordering either side swaps values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueId)
        parcel.writeString(plaque)
        parcel.writeString(title)
        parcel.writeString(msisdn)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Reads the fields back in the order writeToParcel wrote them
    class Creator : Parcelable.Creator<TransactionInfoRemoteResponse> {
        override fun createFromParcel(parcel: Parcel): TransactionInfoRemoteResponse {
            return TransactionInfoRemoteResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TransactionInfoRemoteResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name Android looks up when it
         * unparcels this type.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionInfoRemoteResponse> = Creator()
    }
}
