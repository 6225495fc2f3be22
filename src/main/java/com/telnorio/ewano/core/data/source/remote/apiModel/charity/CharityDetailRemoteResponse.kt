/*
 * Gson-mapped charity detail payload; every field is nullable, so a JSON key that is absent leaves
 * a null instead of failing.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.charity

import com.google.gson.annotations.SerializedName

/**
 * Callers must null-check each field, including cities and cityBased, before use.
 */
data class CharityDetailRemoteResponse(
    @SerializedName("cities") val cities: List<String>?,
    @SerializedName("cityBased") val cityBased: Boolean?,
    @SerializedName("clientId") val clientId: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("priority") val priority: Int?,
    @SerializedName("title") val title: String?
)
