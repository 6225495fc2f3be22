/*
 * Request body with one Gson-keyed Long amount, which defaults to 0.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.directdebit

import com.google.gson.annotations.SerializedName

data class PayByDirectDebitRequest(
    @SerializedName("amount")
    val amount: Long = 0
)
