/*
 * Gson model that pairs a transaction count with a date kept as a string.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

data class TransactionsCount(
    @SerializedName("count")
    val count: Int,
    @SerializedName("date")
    val date: String
)
