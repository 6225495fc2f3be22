/*
 * Carries a payment outcome, with an optional LocalException, between Android components as a
 * Parcel. writeToParcel and CREATOR must keep the same field order, because a Parcel stores values
 * by position.
 */
package com.sky.apps.data.localDataModel

import android.os.Parcel
import android.os.Parcelable
import com.sky.apps.data.apiDataModel.base.LocalException

data class PaymentResult(
    val success: Boolean,
    val chargedAmount: String,
    val orderId: String,
    val referenceId: String,
    val paymentDate: String = "",
    val localException: LocalException? = null,
    var originalAmount: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // success is stored as an int, 1 or 0; createFromParcel treats any nonzero value as true.
        writeInt((if (success) 1 else 0))
        writeString(chargedAmount)
        writeString(orderId)
        writeString(referenceId)
        writeString(paymentDate)
        // Written as a Serializable and cast back on read, so a null exception comes back as null.
        writeSerializable(localException)
        writeString(originalAmount)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which is where the Parcelable framework
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResult> = object : Parcelable.Creator<PaymentResult> {
            override fun createFromParcel(source: Parcel): PaymentResult = PaymentResult(
                source.readInt() != 0,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readSerializable() as LocalException?,
                source.readString()!!
            )

            override fun newArray(size: Int): Array<PaymentResult?> = arrayOfNulls(size)
        }
    }
}
