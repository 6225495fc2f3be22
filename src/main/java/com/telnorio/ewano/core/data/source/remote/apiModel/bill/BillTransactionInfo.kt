/*
 * Holds a bill's unique id, plaque, title and msisdn under their JSON keys, and can be passed
 * through an Android Parcel. The four strings are written and read back in the same order.
 * BillPaymentSubmitRemoteRequest also parcels an instance of this class inline.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BillTransactionInfo(

    @SerializedName("billUniqueId")
    val billUniqueId: String = "",

    @SerializedName("plaque")
    val plaque: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("msisdn")
    val msisdn: String = "",
) : Parcelable {
    /**
     * Reads the four strings in write order. A null read throws here because all fields are
     * non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    ) {
    }

    /**
     * The field order must match the Parcel constructor, or the values would come back in the
     * wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(billUniqueId)
        parcel.writeString(plaque)
        parcel.writeString(title)
        parcel.writeString(msisdn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillTransactionInfo> {
        override fun createFromParcel(parcel: Parcel): BillTransactionInfo {
            return BillTransactionInfo(parcel)
        }

        override fun newArray(size: Int): Array<BillTransactionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
