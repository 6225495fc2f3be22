/*
 * Gson-mapped record of a single charity participation transaction that links amount, charity,
 * category, location, client and status. Only description, id, provinceId, status and updater are
 * declared nullable.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.charity

import com.google.gson.annotations.SerializedName

/**
 * The timestamps createdts, expts and updatedts stay raw strings, so any conversion to times
 * happens after parsing.
 */
data class CharityParticipateTransactionRemoteResponse(
    @SerializedName("amount") val amount: Int,
    @SerializedName("categoryId") val categoryId: String,
    @SerializedName("charityId") val charityId: String,
    @SerializedName("cityId") val cityId: String,
    @SerializedName("clientId") val clientId: String,
    @SerializedName("createdts") val createdts: String,
    @SerializedName("expts") val expts: String,
    @SerializedName("creator") val creator: String,
    @SerializedName("description") val description: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("provinceId") val provinceId: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("type") val type: String,
    @SerializedName("updatedts") val updatedts: String,
    @SerializedName("updater") val updater: String?,
)
