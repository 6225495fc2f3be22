/*
 * Carries a phone bill's type, bill and payment ids for regular and hot bills, amounts and mno;
 * Gson fills it from the JSON keys named in the annotations, and it can also travel through a
 * Parcel or Java serialization.
 */
package com.telnorio.ewano.core.data.source.entity.phoneBill

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Since every parameter has a default, Kotlin provides a no-argument constructor, so a key absent
 * from the JSON stays an empty string while an explicit null stores null.
 */
data class PhoneBillType(
    @SerializedName("type")
    var type: String? = "",

    @SerializedName("billId")
    var billId: String? = "",

    @SerializedName("billPayId")
    var billPayId: String? = "",

    @SerializedName("hotBillId")
    var hotBillId: String? = "",

    @SerializedName("hotBillPayId")
    var hotBillPayId: String? = "",

    @SerializedName("amountFinal")
    var amountFinal: String? = "",

    @SerializedName("amountMid")
    var amountMid: String? = "",

    @SerializedName("mno")
    var mno: String? = "",
) : Parcelable, Serializable {

    /**
     * Unlike the other bill entities, null strings are accepted here; the eight reads must follow
     * writeToParcel's order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(billId)
        parcel.writeString(billPayId)
        parcel.writeString(hotBillId)
        parcel.writeString(hotBillPayId)
        parcel.writeString(amountFinal)
        parcel.writeString(amountMid)
        parcel.writeString(mno)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneBillType> {
        override fun createFromParcel(parcel: Parcel): PhoneBillType {
            return PhoneBillType(parcel)
        }

        override fun newArray(size: Int): Array<PhoneBillType?> {
            return arrayOfNulls(size)
        }
    }
}
