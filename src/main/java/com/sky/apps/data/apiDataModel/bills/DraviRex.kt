/*
 * Models one item read from JSON by Gson, with amount helpers and a payability check, and passes
 * between Android components as a Parcelable. The parcel constructor and writeToParcel must keep
 * one field order, eight strings and then the flag as an int. InquiryBillRes nests these records
 * in its own parcel.
 */
package com.sky.apps.data.apiDataModel.bills

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telnorio.ewano.core.util.asLong
import unnamed.toMoneyFormat

data class DraviRex(
    @SerializedName("amount")
    var amount: String = "",
    @SerializedName("bill_id")
    var billId: String = "",
    @SerializedName("pay_id")
    var payId: String = "",
    @SerializedName("delivery_type")
    var deliveryType: String = "",
    @SerializedName("date")
    var date: String = "",
    @SerializedName("city")
    var city: String = "",
    @SerializedName("location")
    var location: String = "",
    @SerializedName("type")
    var description: String = "",
    var isShowDescription: Boolean = false
) : Parcelable {
    val longAmount: Long
        get() = amount.asLong()
    val amountInMoneyFormat: String
        get() = amount.toMoneyFormat()

    /**
     * Reads fields in exactly the order writeToParcel writes them. readString()!! would throw on a
     * null, but every string property written is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(billId)
        parcel.writeString(payId)
        parcel.writeString(deliveryType)
        parcel.writeString(date)
        parcel.writeString(city)
        parcel.writeString(location)
        parcel.writeString(description)
        // The boolean is stored as 1 or 0 and read back as true when the int is non-zero.
        parcel.writeInt(if (isShowDescription) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DraviRex> {
        override fun createFromParcel(parcel: Parcel): DraviRex {
            return DraviRex(parcel)
        }

        override fun newArray(size: Int): Array<DraviRex?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Both IDs must be non-empty, so an item with the default empty strings is not payable.
     */
    fun isPayable(): Boolean {
        return billId.isNotEmpty() && payId.isNotEmpty()
    }
}
