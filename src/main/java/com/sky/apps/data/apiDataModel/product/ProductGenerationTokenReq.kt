package com.sky.apps.data.apiDataModel.product

import com.google.gson.annotations.SerializedName

/**
 * It's a product token request parameters class
 */
data class ProductGenerationTokenReq(
    @SerializedName("clientId")
    var clientId: String,
    @SerializedName("scope")
    var scope: String
)
