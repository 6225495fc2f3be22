/*
 * Gson model of a wallet item's display attributes: color, nested action, description, page id and
 * link.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

/**
 * The text fields default to an empty string, but url defaults to null.
 */
data class WalletAttributesRemoteResponse(
    @SerializedName("color")
    var backgroundColor: String? ="" ,
    @SerializedName("action")
    var action: WalletActionRemoteResponse? = null,
    @SerializedName("description")
    var info: String? ="",
    @SerializedName("pageId")
    var pageId: String? ="",
    @SerializedName("url")
    val url: String? = null

)
