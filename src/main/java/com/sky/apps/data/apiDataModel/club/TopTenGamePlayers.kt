/*
 * Gson model of a record made of identity, audit and status strings plus a nested GameContent
 * payload, with every field declared non-null.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "class" maps to classX because class is a reserved word in Kotlin.
 */
data class TopTenGamePlayers(
    @SerializedName("class")
    val classX: String,
    @SerializedName("clientId")
    val clientId: String,
    @SerializedName("content")
    val content: GameContent,
    @SerializedName("createdts")
    val createdts: String,
    @SerializedName("creator")
    val creator: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("updatedts")
    val updatedts: String,
    @SerializedName("updater")
    val updater: String
)
