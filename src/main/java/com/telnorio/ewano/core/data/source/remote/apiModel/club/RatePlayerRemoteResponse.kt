/*
 * Gson model of a player rating's answer: one optional id.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

data class RatePlayerRemoteResponse(
    @SerializedName("id")
    val id: String? = null
)
