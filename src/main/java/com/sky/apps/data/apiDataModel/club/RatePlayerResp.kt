/*
 * Gson response to a rating request; id stays null if the JSON omits it.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class RatePlayerResp(
    @SerializedName("id")
    val id: String? = null
)
