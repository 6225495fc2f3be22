/*
 * Gson model of one action on a gift card detail, with its caption and title.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to an empty string rather than null.
 */
data class GiftCardDetailActionResp(
    @SerializedName("action")
    var action: String = "",

    @SerializedName("actionType")
    var actionType: String = "",

    @SerializedName("confirmationButtonCaption")
    var confirmationButtonCaption: String = "",

    @SerializedName("title")
    var title: String = ""
)
