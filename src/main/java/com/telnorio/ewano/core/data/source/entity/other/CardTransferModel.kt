/*
 * Gathers the fields of a card transfer in one mutable holder whose properties all default to
 * empty strings, false or zero, so it can be filled in step by step.
 */
package com.telnorio.ewano.core.data.source.entity.other

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so the whole model can
 * travel in a Bundle.
 */
@Parcelize
data class CardTransferModel(
    var sourceCardId: String = "",
    var sourceCardNumber: String = "",
    var destinationCardNumberOwner: String = "",
    var destinationCardNumber: String = "",
    var amount: String = "",
    var expirationDate: Pair<String, String> = Pair("", ""),
    var description: String = "",
    var saveDestinationBankCard: Boolean = false,
    var paymentId: String = "",
    var otpRequired: Boolean = false,
    var encryptedSecondPassword: String = "",
    var encryptedCvv2: String = "",
    var cardsRequestTime: Long = 0L,
) : Parcelable
