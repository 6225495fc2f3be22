/*
 * Gson model for an ownership label: its title text with foreground and background colour strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit.close

import com.google.gson.annotations.SerializedName

data class PrileRaOwnershipRemoteResponse(
    @SerializedName("title") val title: String,
    @SerializedName("fgColor") val fgColor: String,
    @SerializedName("bgColor") val bgColor: String
)
