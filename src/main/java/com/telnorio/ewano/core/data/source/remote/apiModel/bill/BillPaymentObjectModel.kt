/*
 * Bundles a bill payment submit request with optional utility or operator prepayment args and
 * three strings: target, client and payment method. It is Parcelable so it can pass between
 * Android components. writeToParcel and createFromParcel must use the same field order: the nested
 * request first, then both Serializable args, then the three strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BillPaymentObjectModel(

    @SerializedName("billPaymentSubmitRemoteRequest")
    val billPaymentSubmitRemoteRequest: BillPaymentSubmitRemoteRequest,

    @SerializedName("billPrepaymentArgs")
    val utilityBillPrepaymentArgs: UtilityBillPrepaymentArgs? = null,

    @SerializedName("operatorBillPrepaymentArgs")
    val operatorBillPrepaymentArgs: OperatorBillPrePaymentArgs? = null,

    @SerializedName("orderTargetId")
    val orderTargetId: String = "",

    @SerializedName("clientId")
    val clientId: String = "YOUR_CLIENT_ID",

    @SerializedName("paymentMethod")
    val paymentMethod: String = "",

) : Parcelable {

    /**
     * Android uses this creator to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BillPaymentObjectModel> {
        override fun createFromParcel(parcel: Parcel): BillPaymentObjectModel {
            // Fields are read in the order writeToParcel wrote them. The !! holds because all
            // three strings come from non-null properties.
            return BillPaymentObjectModel(
                BillPaymentSubmitRemoteRequest.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as UtilityBillPrepaymentArgs?,
                parcel.readSerializable() as OperatorBillPrePaymentArgs?,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BillPaymentObjectModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The request is written inline rather than as a tagged Parcelable, so the reader calls
        // its CREATOR directly.
        billPaymentSubmitRemoteRequest.writeToParcel(parcel, flags)
        // writeSerializable accepts null, so missing prepayment args come back as null through the
        // nullable casts.
        parcel.writeSerializable(utilityBillPrepaymentArgs)
        parcel.writeSerializable(operatorBillPrepaymentArgs)
        parcel.writeString(orderTargetId)
        parcel.writeString(clientId)
        parcel.writeString(paymentMethod)
    }

}
