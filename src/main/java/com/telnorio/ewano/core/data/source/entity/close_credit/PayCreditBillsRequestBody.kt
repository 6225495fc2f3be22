/*
 * Request payload with the bill ids to pay and a hotbill flag; Gson maps the properties to the
 * JSON keys hotbill and bills, and the object can also be parcelled.
 */
package com.telnorio.ewano.core.data.source.entity.close_credit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayCreditBillsRequestBody(
    @SerializedName("hotbill")
    var hotBill: Boolean,
    @SerializedName("bills")
    var billIdList: MutableList<String> = mutableListOf()
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (hotBill) 1 else 0)
        parcel.writeStringList(billIdList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayCreditBillsRequestBody> {
        override fun createFromParcel(parcel: Parcel): PayCreditBillsRequestBody =
            PayCreditBillsRequestBody(parcel)

        override fun newArray(size: Int): Array<PayCreditBillsRequestBody?> = arrayOfNulls(size)
    }
}
