/*
 * Gson fills serviceCode and balance from JSON, with balance held as a Long rather than an Int.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class ClubBalanceResponse(
    @SerializedName("serviceCode")
    val serviceCode: String,
    @SerializedName("balance")
    val balance: Long,
)
