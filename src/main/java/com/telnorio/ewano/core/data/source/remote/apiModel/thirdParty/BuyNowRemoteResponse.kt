/*
 * Gson model holding the single "result" text of a buy-now reply.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty

import com.google.gson.annotations.SerializedName

data class BuyNowRemoteResponse(
    @SerializedName("result")
    var result : String
)
