/*
 * Carries a destination card's number, title and details flag as a Parcelable, writing the three
 * fields in a fixed order that CREATOR reads back in the same order; the number can also be shown
 * in dash-grouped form.
 */
package com.sky.apps.data.localDataModel

import android.os.Parcel
import android.os.Parcelable
import android.util.Log

data class DestinationCardModel(
    var cardNumber: String = "",
    var cardTitle: String = "",
    var showDetails: Boolean = false
):Parcelable {

    /**
     * Returns the card number with a dash after each of the first three groups of four characters,
     * e.g. 1234-5678-9012-3456; on failure the plain number is returned.
     * */
    fun getCardNumberWithFormat(): String {
        var cardNumberWithFormat = cardNumber
        try {
            Log.d("StringExtensions", "getCreditCardFormat: ")
            var formatted = ""
            // i counts characters from 1 and only increments while below 13, so dashes follow just
            // the 4th, 8th and 12th characters; a 10-character number gets two dashes,
            // 1234-5678-90.
            var i = 1
            for (c in cardNumber.toCharArray()) {
                formatted += c
                if (i < 13) {
                    if (i++ % 4 == 0) {
                        formatted += "-"
                    }
                }
            }
            cardNumberWithFormat = formatted
        } catch (e: Exception) {
            Log.e("StringExtensions", "getCreditCardFormat: " + e.message)
        }
        return cardNumberWithFormat
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNumber)
        parcel.writeString(cardTitle)
        // Stored as an int because Parcel writes no boolean here; any nonzero reads back as true.
        parcel.writeInt(if (showDetails) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DestinationCardModel> {
        override fun createFromParcel(parcel: Parcel): DestinationCardModel {
            // Reads must match the write order above; the !! throws if a null string was written.
            return DestinationCardModel(
                parcel.readString()!!, parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DestinationCardModel?> {
            return arrayOfNulls(size)
        }
    }
}
