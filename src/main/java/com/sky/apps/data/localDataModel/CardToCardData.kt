/*
 * Holds one card-to-card transfer request (source and destination card details, amount, encrypted
 * second password and CVV2, and save/OTP flags) and passes it between Android components as a
 * Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order and
 * with the same types, so adding or reordering a property means changing both together.
 */
package com.sky.apps.data.localDataModel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CardToCardData(
    var sourceCardId: String = "",
    var sourceCardNumber: String = "",
    var sourceCardExpireYear: String = "",
    var sourceCardExpireMonth: String = "",
    var destinationCardNumber: String = "",
    var destinationCardOwner: String = "",
    var amount: String = "",
    var description: String = "",
    var paymentId: String = "",
    var encryptedSecondPassword: String = "",
    var encryptedCvv2: String = "",
    var saveSourceCard: Boolean = false,
    var otpRequired: Boolean = false,
    var saveDestinationCard: Boolean = false,
    var sourceCardTitle: String = "",
    var sourceCardIsDefault: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sourceCardId)
        out.writeString(sourceCardNumber)
        out.writeString(sourceCardExpireYear)
        out.writeString(sourceCardExpireMonth)
        out.writeString(destinationCardNumber)
        out.writeString(destinationCardOwner)
        out.writeString(amount)
        out.writeString(description)
        out.writeString(paymentId)
        out.writeString(encryptedSecondPassword)
        out.writeString(encryptedCvv2)
        // Booleans are written as ints, 1 or 0, and createFromParcel reads any nonzero int back as
        // true.
        out.writeInt(if (saveSourceCard) 1 else 0)
        out.writeInt(if (otpRequired) 1 else 0)
        out.writeInt(if (saveDestinationCard) 1 else 0)
        // sourceCardTitle sits between the int flags, and createFromParcel reads it at the same
        // position; moving it in only one place shifts every later value.
        out.writeString(sourceCardTitle)
        out.writeInt(if (sourceCardIsDefault) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardToCardData> {
            // Values are read by position into the constructor's parameter order; the !! throws if
            // a string slot holds null, which writeToParcel never writes because every String
            // property is non-null.
            override fun createFromParcel(parcel: Parcel) = CardToCardData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            // Supplies a null-filled array of the requested size for Parcel to fill when reading
            // arrays of this type.
            override fun newArray(size: Int) = arrayOfNulls<CardToCardData>(size)
        }
    }
}
