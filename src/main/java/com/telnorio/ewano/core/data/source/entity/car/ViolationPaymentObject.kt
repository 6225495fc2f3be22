/*
 * Carries a payment type and an optional object string through an Android Parcel, with writes and
 * reads in the same order: type, then objectModel.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType

data class ViolationPaymentObject(
    val type: PaymentType,
    val objectModel: String? = null
) : Parcelable {
    /**
     * objectModel is read without !! so that a null written by writeToParcel comes back as null,
     * while a null type name makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        PaymentType.valueOf(parcel.readString()!!),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(objectModel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViolationPaymentObject> {
        override fun createFromParcel(parcel: Parcel): ViolationPaymentObject {
            return ViolationPaymentObject(parcel)
        }

        override fun newArray(size: Int): Array<ViolationPaymentObject?> {
            return arrayOfNulls(size)
        }
    }
}
