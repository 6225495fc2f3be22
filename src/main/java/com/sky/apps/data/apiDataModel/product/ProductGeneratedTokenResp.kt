package com.sky.apps.data.apiDataModel.product

import com.google.gson.annotations.SerializedName

/**
 * It's a generate token response model class
 */
data class ProductGeneratedTokenResp(
    @SerializedName("id")
    var id: String,
    @SerializedName("token")
    var token: String,
    @SerializedName("refreshToken")
    var refreshToken: String
)
