/*
 * Request body whose fields Gson writes as "pan", "alias", "expiry", "starred" and "store"; save
 * starts true, so "store" goes out true unless set false.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bankCard

import com.google.gson.annotations.SerializedName

data class NewOriginBankCardRequest(
    @SerializedName("pan")
    var cardNumber: String = "", // شماره کارت
    @SerializedName("alias")
    var cardTitle: String = "", // عنوان کارت
    @SerializedName("expiry")
    var expireDate: String = "", // تاریخ انقضا
    @SerializedName("starred")
    var defaultCard: Boolean = false,
    @SerializedName("store")
    var save: Boolean = true // برای ذخیره
)
