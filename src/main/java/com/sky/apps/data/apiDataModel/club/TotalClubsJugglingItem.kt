/*
 * Gson model pairing a JSON string "code" with a numeric "serial".
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class TotalClubsJugglingItem(
    @SerializedName("code")
    val code: String,
    @SerializedName("serial")
    val serial: Long
)
