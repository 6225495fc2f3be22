/*
 * Gson response model for a submitted transfer that maps "id" to paymentId, "fullname" to
 * destinationCardOwner and "hasSmsCode" to otpRequired.
 */
package com.sky.apps.data.apiDataModel.cardToCard

import com.google.gson.annotations.SerializedName

/**
 * otpRequired stays false unless the reply sets hasSmsCode.
 */
data class CardToCardSubmitRes (

    @SerializedName("id")
    var paymentId: String = "",

    @SerializedName("fullname")
    var destinationCardOwner: String = "",

    @SerializedName("hasSmsCode")
    var otpRequired: Boolean = false

)
