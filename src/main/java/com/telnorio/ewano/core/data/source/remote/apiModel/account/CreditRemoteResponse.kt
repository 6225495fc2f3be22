/*
 * Holds a credit account reply parsed by Gson: amounts, status strings, dates, a page URL, SIM
 * state and a card-management flag.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an absent key keeps its default, and the JSON key invoiceDate
 * fills to.
 */
data class CreditRemoteResponse(

    @SerializedName("status")
    val status: String = "",

    @SerializedName("amount")
    val amount: Long = 0,

    @SerializedName("remain")
    val remain: Long? = null,

    @SerializedName("invoiceDate")
    val to: String? = "",

    @SerializedName("buttonStatus")
    val buttonStatus: String = "",

    @SerializedName("paymentDueDate")
    val paymentDueDate: String? = "",

    @SerializedName("pageUrl")
    val pageUrl: String? = "",

    @SerializedName("simStatus")
    val simStatus: String? = "",

    @SerializedName("cardManageable")
    var cardManageable: Boolean? = false

)
