/*
 * Gson model with the same code and serial JSON shape as TotalClubsJugglingItem.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class TotalClubsXXXItem(
    @SerializedName("code")
    val code: String,
    @SerializedName("serial")
    val serial: Long
)
