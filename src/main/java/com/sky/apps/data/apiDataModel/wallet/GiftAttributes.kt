package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

/**
 * Gift display attributes read by Gson; each field, including the image URL list, is null when the
 * JSON omits it.
 */
data class GiftAttributes(
    @SerializedName("countryImageUrl")
    val countryImageUrl: String?=null,
    @SerializedName("countryTitle")
    val countryTitle: String?=null,
    @SerializedName("expiryTitle")
    val expiryTitle: String?=null,
    @SerializedName("images")
    val images: List<String>?=null,
    @SerializedName("pricingTitle")
    val pricingTitle: String?=null,
    @SerializedName("usageTitle")
    val usageTitle: String?=null
)
