/*
 * Response from a bank card inquiry, read by Gson. Each property defaults to an empty string or
 * zero, so keys absent from the JSON keep that value.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "class" is read into classs.
 */
data class InquiryBankCardRes(
    @field:SerializedName("cardId")
    var cardId: String = "",
    @field:SerializedName("class")
    var classs: String = "",
    @field:SerializedName("createdts")
    var createdts: String = "",
    @field:SerializedName("id")
    var id: String = "",
    @field:SerializedName("pan")
    var pan: String = "",
    @field:SerializedName("status")
    var status: String = "",
    @field:SerializedName("userId")
    var userId: String = "",
    @field:SerializedName("walletId")
    var walletId: String = ""
) {
}
