/*
 * Gson response model holding a single string "id" field.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.auth

import com.google.gson.annotations.SerializedName

data class ProductGenerateTokenResp(
    @SerializedName("id")
    var id: String
)
