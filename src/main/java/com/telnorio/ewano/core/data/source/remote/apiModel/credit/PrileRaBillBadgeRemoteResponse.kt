/*
 * Describes a bill badge: its title text, foreground and background colors kept as raw strings,
 * and an integer priority.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class PrileRaBillBadgeRemoteResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("fgColor")
    val fgColor: String,
    @SerializedName("bgColor")
    val bgColor: String,
    @SerializedName("priority")
    val priority: Int
)
