/*
 * Gson request body for updating a bank card; each property is sent under its annotated JSON key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bankCard

import com.google.gson.annotations.SerializedName

/**
 * Unless changed, save is sent as true and defaultCard as false.
 */
data class UpdateOriginBankCardRequest(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("expiry")
    var expireDate: String="",

    @SerializedName("starred")
    var defaultCard: Boolean = false,


    @SerializedName("store")
    var save: Boolean = true,

    @SerializedName("alias")
    var cardTitle: String = ""

)
