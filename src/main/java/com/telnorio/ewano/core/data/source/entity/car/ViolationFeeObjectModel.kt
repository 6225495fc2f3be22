/*
 * Bundles a plate, a payment type and an amount as text so they can be passed through an Android
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order:
 * plate, then type, then amount.
 */
package com.telnorio.ewano.core.data.source.entity.car

import android.os.Parcel
import android.os.Parcelable
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType

data class ViolationFeeObjectModel(
    val pLateItem: PlateItem,
    val type: PaymentType,
    val amount: String
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them; each readString()!! throws if the string
     * is null, and valueOf throws if the name matches no PaymentType constant.
     */
    constructor(parcel: Parcel) : this(
        PlateItem.CREATOR.createFromParcel(parcel),
        PaymentType.valueOf(parcel.readString()!!),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        pLateItem.writeToParcel(parcel, flags)
        // Stored by enum name so that the Parcel constructor can restore it with
        // PaymentType.valueOf.
        parcel.writeString(type.name)
        parcel.writeString(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViolationFeeObjectModel> {
        override fun createFromParcel(parcel: Parcel): ViolationFeeObjectModel {
            return ViolationFeeObjectModel(parcel)
        }

        override fun newArray(size: Int): Array<ViolationFeeObjectModel?> {
            return arrayOfNulls(size)
        }
    }
}
