/*
 * Pairs a Long debt and an integer no with a nested parent object that holds its own debt, date
 * and id.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class PrileRaBillDetailsOldRemoteResponse(
    @SerializedName("debt")
    val debt: Long,
    @SerializedName("no")
    val no: Int,
    @SerializedName("parent")
    val parent: PrileRaBillParentRemoteResponse
)
