/*
 * Gson reads one bank card from JSON, mapping "starred" to isDefault, "pan" to cardNumber and
 * "alias" to cardTitle; absent keys keep empty or false defaults.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bankCard

import com.google.gson.annotations.SerializedName

data class BankCardRemoteResponse(
    @SerializedName("id")
        var id: String="",
    @SerializedName("starred")
    var isDefault: Boolean=false,
    @SerializedName("pan")
        var cardNumber: String="", // شماره کارت
    @SerializedName("expiry")
        var expireDate: String="", // تاریخ انقضا
    @SerializedName("alias")
        var cardTitle: String="", // عنوان کارت

)
