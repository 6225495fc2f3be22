/*
 * Gson writes the balances list under the JSON key accountBalances; it defaults to an empty list.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car_price

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ConfirmCarPriceRequestBody(
    @SerializedName("accountBalances")
    val balances: ArrayList<String>? = ArrayList<String>()
) : Serializable
