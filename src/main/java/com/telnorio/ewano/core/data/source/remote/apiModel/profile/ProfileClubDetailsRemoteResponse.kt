/*
 * Gson maps a profile club record onto this model: its identifiers, serial, service code, status,
 * voucher and its list of games.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.profile

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON come out as empty strings, and
 * games may still be null.
 */
data class ProfileClubDetailsRemoteResponse(
    @SerializedName("clientId")
    val clientId: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("serial")
    val serial: String = "",
    @SerializedName("serviceCode")
    val serviceCode: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("voucher")
    val voucher: String = "",
    @SerializedName("games")
    val games: List<ProfileGameRemoteResponse>? = emptyList()
)
