/*
 * Nested parent of the old bill details: a Long debt, a division date kept as an unparsed string,
 * and a string id.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class PrileRaBillParentRemoteResponse(
    @SerializedName("debt")
    val debt: Long,
    @SerializedName("divisionDate")
    val divisionDate: String,
    @SerializedName("id")
    val id: String
)
