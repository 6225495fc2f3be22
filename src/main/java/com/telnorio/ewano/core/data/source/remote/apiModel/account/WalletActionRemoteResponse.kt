/*
 * Gson model of an action tied to a wallet item, with its type, button caption, title, id, scope
 * and shipping URL.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and default to null, so keys missing from the JSON stay null.
 */
data class WalletActionRemoteResponse(
    @SerializedName("action")
    var action: String? = null,
    @SerializedName("actionType")
    val actionType: String? = null,
    @SerializedName("confirmationButtonCaption")
    var confirmButtonCaption: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("scope")
    val scope: String? = null,
    @SerializedName("shippingUrl")
    val shippingUrl: String? = null

)
