/*
 * Holds a destination card's number and holder name from the API, shows the number masked and
 * grouped with dashes, and lets the card pass between Android components as a Parcelable.
 */
package com.sky.apps.data.apiDataModel.wallet

import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import com.google.gson.annotations.SerializedName

data class DestinationCardsRes(
    @SerializedName("pan")
    var cardNumber: String = "",
    @SerializedName("fullname")
    var cardTitle: String = ""
) : Parcelable {

    fun getCardNumberWithFormat(): String {
        return try {
            // For "1234567890123456" this gives "123456******3456"; a number under 12 characters
            // makes substring throw.
            val masked = "${cardNumber.substring(0, 6)}******${cardNumber.substring(12)}"
            try {
                Log.d("StringExtensions", "getCreditCardFormat: ")
                // Puts a dash after each of the first three groups of four characters
                var formatted = ""
                // Position stops counting at 13, so dashes follow only characters 4, 8 and 12,
                // giving "1234-56**-****-3456".
                var position = 1
                for (c in masked.toCharArray()) {
                    formatted += c
                    if (position < 13) {
                        if (position % 4 == 0) {
                            formatted += "-"
                        }
                        position++
                    }
                }
                formatted
            } catch (e: Exception) {
                Log.e("StringExtensions", "getCreditCardFormat: $e")
                e.printStackTrace()
                masked
            }
        } catch (e: Exception) {
            // A number too short to mask comes back unchanged.
            cardNumber
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardNumber)
        out.writeString(cardTitle)
    }

    override fun describeContents(): Int = 0


    companion object CREATOR : Parcelable.Creator<DestinationCardsRes> {
        override fun createFromParcel(parcel: Parcel): DestinationCardsRes {
            // Reads in the order writeToParcel writes; a null string read here throws at the !!.
            return DestinationCardsRes(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DestinationCardsRes?> {
            return arrayOfNulls(size)
        }
    }
}
