/*
 * Gson request body sending a client id and a scope, both required since neither has a default.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.auth

import com.google.gson.annotations.SerializedName

data class ProductGenerateTokenReq(
    @SerializedName("clientId")
    var clientId: String,
    @SerializedName("scope")
    var scope: String
)
