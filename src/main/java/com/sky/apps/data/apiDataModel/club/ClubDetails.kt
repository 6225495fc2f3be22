/*
 * Gson maps a club record of identifiers, serial, service code, status and voucher, plus its
 * GameItem list.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class ClubDetails(
    @SerializedName("clientId")
    val clientId: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("serial")
    val serial: String,
    @SerializedName("serviceCode")
    val serviceCode: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("voucher")
    val voucher: String,
    @SerializedName("games")
    val games: List<GameItem>? = listOf()
)
