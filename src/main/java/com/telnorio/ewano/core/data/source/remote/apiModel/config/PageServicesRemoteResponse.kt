/*
 * Gson model for one category of page services, mapping JSON keys to a category name, its code and
 * nested service code entries.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * A null or missing serviceCodes array gives null rather than an empty list, so readers must
 * handle both.
 */
@Keep
data class PageServicesRemoteResponse(
    @SerializedName("category")
    val category: String,
    @SerializedName("categoryCode")
    val categoryCode: String,
    @SerializedName("serviceCodes")
    val serviceCodes: List<ServiceCodeRemoteResponse>?,
)
