/*
 * Gson-mapped wrapper that exposes the accountBalances JSON array of strings as list.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.payment

import com.google.gson.annotations.SerializedName

data class PaymentConfirmUsedBalances(
    @SerializedName("accountBalances")
    val list: ArrayList<String>
)
