/*
 * Gson maps JSON "products" onto playerRates; every field is nullable, so any missing key becomes
 * null.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class AllPlayersRatingResp(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("products")
    val playerRates: List<PlayerRate>?,
    @SerializedName("sum")
    val sum: Int?
)
