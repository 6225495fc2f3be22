/*
 * A state or city record read by Gson; every property has a default, so Kotlin generates a
 * no-argument constructor that leaves empty strings for absent keys, and provinceId alone is
 * read-only.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class StateAndCitiesRemoteResponse(
    @SerializedName("id") var id: String = "",
    @SerializedName("type") var type: String = "",
    @SerializedName("provinceId") val provinceId : String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("code") var code: String = ""
)
