/*
 * Gson model of one club service item, with nested enums listing type, action and action-type
 * values. Every field defaults to null except id, a mutable String that defaults to empty.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

data class ClubServiceRemoteResponse(
    @SerializedName("clientId")
    val clientId: String?=null,
    @SerializedName("content")
    val content: ContentRemoteResponse?=null,
    @SerializedName("createdts")
    val createdts: String?=null,
    @SerializedName("creator")
    val creator: String?=null,
    @SerializedName("key")
    val key: String?=null,
    @SerializedName("id")
    var id: String="",
    @SerializedName("status")
    val status: String?=null
){
    enum class Type{
        PREDICTION,
        SIMPLE_BANNER
    }

    enum class Action {
        ScoreClub,
        GamePredictionClub,
        URL
    }

    enum class ActionType {
        BottomSheet,
        PAGE,
        WEBVIEW
    }

    /**
     * Empty companion object, which lets extensions be attached to the class name.
     */
    companion object
}
