/*
 * Response model that Gson fills from the JSON keys id and url, which match the property names.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.hub

import com.google.gson.annotations.SerializedName

data class HubAddCardResponse(
    @SerializedName("id") val id: String,
    @SerializedName("url") val url: String
)
