/*
 * Gson model for a gift list response that holds its options together with a title, id, action and
 * the effts and expts strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

/**
 * id, action and options have no defaults and must be passed when the type is built in code.
 */
data class GiftsResp(
    @SerializedName("effts")
    var effts : String = "",

    @SerializedName("expts")
    var expts : String = "",

    @SerializedName("options")
    var options : ArrayList<GiftItemResp>,

    @SerializedName("title")
    var title : String = "",

    @SerializedName("id")
    val id: String,
    @SerializedName("action")
    val action: String?,
    @SerializedName("actionType")
    val actionType: String?
)
