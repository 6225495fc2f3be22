/*
 * Gson model holding the gift card's redeem flag, false by default.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

data class GiftCardExtraDetailsRemoteResponse(
    @SerializedName("redeem")
    val redeem: Boolean?=false
)
