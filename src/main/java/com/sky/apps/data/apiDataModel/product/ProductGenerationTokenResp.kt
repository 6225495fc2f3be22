package com.sky.apps.data.apiDataModel.product

import com.google.gson.annotations.SerializedName

/**
 * It's a product token response class
 */
data class ProductGenerationTokenResp(
    @SerializedName("id")
    var id: String
)
