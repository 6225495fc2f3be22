/*
 * Gson model for one keyword entry, with its "createdts" value kept as raw text rather than
 * parsed.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.profile

import com.google.gson.annotations.SerializedName

data class ShopsHistoryRemoteResponse(
    @SerializedName("keyword")
    val keyword: String,
    @SerializedName("createdts")
    val createdts: String,
)
