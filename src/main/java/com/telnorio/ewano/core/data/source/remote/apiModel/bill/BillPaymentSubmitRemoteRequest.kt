/*
 * Carries a bill payment submit request as JSON under the shown keys, and can also be passed
 * through an Android Parcel. writeToParcel and the Parcel constructor must handle the fields in
 * the same order. The nested BillTransactionInfo is written through its own writeToParcel and read
 * back through its own CREATOR. The three optional fields stay null when unset.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BillPaymentSubmitRemoteRequest(

    @SerializedName("billId")
    val billId: String = "",

    @SerializedName("orderId")
    val orderId: String = "",

    @SerializedName("transactionInfo")
    val transactionInfo: BillTransactionInfo = BillTransactionInfo(),

    @SerializedName("payId")
    val payId: String = "",

    @SerializedName("visible")
    val visible: Boolean = false,

    @SerializedName("alias")
    val alias: String = "",

    /** The service bill's type, version and inquiry data, which the bill payment submit also sends (null: not sent). */
    @SerializedName("billType")
    val billType: String? = null,

    @SerializedName("billVersion")
    val billVersion: String? = null,

    @SerializedName("data")
    val data: UtilityBillPrepaymentArgs? = null,

) : Parcelable {
    /** The request under the names the service bill payment result sets: the bill's id and its transaction info. */
    constructor(id: String, bill: BillTransactionInfo, billType: String?, billVersion: String?, data: UtilityBillPrepaymentArgs?) :
        this(billId = id, transactionInfo = bill, billType = billType, billVersion = billVersion, data = data)

    /**
     * Reads values in exactly the order writeToParcel writes them; the !! reads throw if a
     * non-null string field comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        BillTransactionInfo.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as UtilityBillPrepaymentArgs?,
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(billId)
        parcel.writeString(orderId)
        // No type marker is written for the nested object, so the constructor reads it back
        // directly with BillTransactionInfo.CREATOR.
        transactionInfo.writeToParcel(parcel, flags)
        parcel.writeString(payId)
        // A Parcel has no boolean slot here, so true is written as 1 and false as 0; the reader
        // treats any nonzero value as true.
        parcel.writeInt(if (visible) 1 else 0)
        parcel.writeString(alias)
        parcel.writeString(billType)
        parcel.writeString(billVersion)
        // The args object is written with Java serialization, which is why the reader casts
        // readSerializable's result back to the nullable type.
        parcel.writeSerializable(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild the object, and naming the
     * companion CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<BillPaymentSubmitRemoteRequest> {
        override fun createFromParcel(parcel: Parcel): BillPaymentSubmitRemoteRequest {
            return BillPaymentSubmitRemoteRequest(parcel)
        }

        override fun newArray(size: Int): Array<BillPaymentSubmitRemoteRequest?> {
            return arrayOfNulls(size)
        }
    }
}
