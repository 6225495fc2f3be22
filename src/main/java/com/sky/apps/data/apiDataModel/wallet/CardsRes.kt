/*
 * Holds one wallet card as read by Gson, where the card number and expiry may be encrypted, and
 * builds display strings from it. Every derived property goes through decryptedCardNumber or
 * decrypts expireDate again on each read, and nothing is cached. Bank names come from
 * BankUtils.bankNameOf. Parcelable support writes and reads all eight constructor fields in one
 * fixed order.
 */
package com.sky.apps.data.apiDataModel.wallet

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import unnamed.BankUtils
import unnamed.CardDecryptor

@Keep
data class CardsRes(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("starred")
    var isDefault: Boolean = false,
    @SerializedName("pan")
    var cardNumber: String = "",
    @SerializedName("expiry")
    var expireDate: String = "",
    @SerializedName("alias")
    var cardTitle: String = "",
    var showDetails: Boolean = false,
    var flipIsBackVisible: Boolean = false,
    var isCardSelected: Boolean = false
) : Parcelable {
    /**
     * A blank title gives the fixed prefix plus the bank name. Otherwise an empty bank name falls
     * back to the title, and a known bank name again gives the prefix plus the bank name, leaving
     * the title out.
     */
    val bankName: String
        get() = if (cardTitle.trim().isEmpty()) {
            StringBuilder().apply {
                append("\u0628\u0627\u0646\u06a9 ")
                append(BankUtils.bankNameOf("" + decryptedCardNumber))
            }.toString()
        } else if (BankUtils.bankNameOf(decryptedCardNumber)
                .trim().isEmpty()
        ) {
            cardTitle
        } else
            "\u0628\u0627\u0646\u06a9 " + BankUtils.bankNameOf(decryptedCardNumber)

    /**
     * Unlike cardNameTitle, these checks do not trim, so a title made only of spaces counts as
     * present and yields the bank name, " - " and the spaces.
     */
    val cardName: String
        get() = if (cardTitle.isEmpty()) {
            BankUtils.bankNameOf(decryptedCardNumber)
        } else if (BankUtils.bankNameOf(decryptedCardNumber).isNotEmpty()) {
            BankUtils.bankNameOf(decryptedCardNumber) + " - " + cardTitle
        } else {
            cardTitle
        }

    val cardNameTitle: String
        get() = if (cardTitle.trim().isEmpty()) {
            BankUtils.bankNameOf("" + decryptedCardNumber)
        } else if (BankUtils.bankNameOf(decryptedCardNumber)
                .trim().isEmpty()
        ) {
            cardTitle
        } else {
            BankUtils.bankNameOf(
                decryptedCardNumber
            ) + " - " + cardTitle
        }

    // Inserts a dash after each of the first three groups of four digits.
    val cardNumberWithFormat: String
        get() {
            var pan = decryptedCardNumber
            try {
                // i stops advancing once it reaches 13, so only positions 4, 8 and 12 get a dash.
                // For example, "1234567812345678" becomes "1234-5678-1234-5678", while a 12-digit
                // input ends with a trailing dash.
                var i = 1
                Log.d("StringExtensions", "getCreditCardFormat: ")
                var formattedPan = ""
                val numbers = pan.toCharArray()
                for (number in numbers) {
                    formattedPan += "$number"
                    if (i < 13) {
                        if (i++ % 4 == 0)
                            formattedPan += "-"
                    }
                }
                pan = formattedPan
            } catch (e: Exception) {
                Log.e("StringExtensions", "getCreditCardFormat: " + e.message)
            }

            return pan
        }
    /**
     * Uses the same grouping as cardNumberWithFormat but inserts three spaces instead of a dash,
     * giving "1234   5678   1234   5678".
     */
    val cardNumberWithFormatWithoutDash: String
        get() {
            var pan = decryptedCardNumber
            try {
                var i = 1
                Log.d("StringExtensions", "getCreditCardFormatWithoutDash: ")
                var formattedPan = ""
                val numbers = pan.toCharArray()
                for (number in numbers) {
                    formattedPan += "$number"
                    if (i < 13) {
                        if (i++ % 4 == 0)
                            formattedPan += "   "
                    }
                }
                pan = formattedPan
            } catch (e: java.lang.Exception) {
                Log.e("StringExtensions", "getCreditCardFormatWithoutDash: " + e.message)
            }
            return pan
        }

    /**
     * A 16-character value is taken as already plain; any other length is passed to
     * CardDecryptor.decrypt.
     */
    val decryptedCardNumber: String
        get() = if (cardNumber.length == 16) {
            cardNumber
        } else {
            CardDecryptor.decrypt("", cardNumber)
        }

    /**
     * The year is the first two characters of the decrypted expiry, and expireMonth takes
     * characters 2 to 3. A short result or a failing decrypt yields "" instead of throwing.
     */
    val expireYear: String
        get() = try {
            CardDecryptor.decrypt("", expireDate)
                .substring(0, 2)
        } catch (e: Exception) {
            ""
        }

    val expireMonth: String
        get() = try {
            CardDecryptor.decrypt("", expireDate)
                .substring(2, 4)
        } catch (e: Exception) {
            ""
        }
    /**
     * If both parts fail, the result is just "/".
     */
    val expireDateFormat: String
        get() = try {
            "$expireYear/$expireMonth"
        } catch (e: Exception) {
            ""
        }

    /**
     * The icon and the label never show together. The icon shows for a default card while details
     * are hidden, the label shows while they are visible, and neither shows for a non-default
     * card.
     */
    fun showDefaultCardIcon(): Boolean {
        return !showDetails && isDefault
    }

    fun showDefaultCardLabel(): Boolean {
        return showDetails && isDefault
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 ints. This order must match the reads in createFromParcel
     * exactly, or values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(if (isDefault) 1 else 0)
        dest.writeString(cardNumber)
        dest.writeString(expireDate)
        dest.writeString(cardTitle)
        dest.writeInt(if (showDetails) 1 else 0)
        dest.writeInt(if (flipIsBackVisible) 1 else 0)
        dest.writeInt((if (isCardSelected) 1 else 0))

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardsRes> =
            object : Parcelable.Creator<CardsRes> {
                // The reads follow writeToParcel's order into the constructor's positional
                // arguments. The !! makes a null string in the parcel throw a
                // NullPointerException.
                override fun createFromParcel(`in`: android.os.Parcel): CardsRes {
                    return CardsRes(
                        `in`.readString()!!,
                        `in`.readInt() != 0,
                        `in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readInt() != 0,
                        `in`.readInt() != 0,
                        `in`.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<CardsRes?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
