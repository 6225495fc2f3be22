/*
 * Request body for adding a card, sent under the JSON keys pan, alias, expiry, starred and store.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

/**
 * save defaults to true, so the card is stored unless the caller clears it.
 */
data class NewCardReq(

    @SerializedName("pan")
    var cardNumber: String = "",

    @SerializedName("alias")
    var cardTitle: String = "",

    @SerializedName("expiry")
    var expireDate: String = "",

    @SerializedName("starred")
    var defaultCard: Boolean = false,

    @SerializedName("store")
    var save: Boolean = true
)
