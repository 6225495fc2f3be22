/*
 * Gson model of gift attributes: country image and title, image URLs, and expiry, pricing and
 * usage titles.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so absent keys read as null.
 */
data class GiftAttributesRemoteResponse(
    @SerializedName("countryImageUrl")
    val countryImageUrl: String? = null,
    @SerializedName("countryTitle")
    val countryTitle: String? = null,
    @SerializedName("expiryTitle")
    val expiryTitle: String? = null,
    @SerializedName("images")
    val images: List<String>? = null,
    @SerializedName("pricingTitle")
    val pricingTitle: String? = null,
    @SerializedName("usageTitle")
    val usageTitle: String? = null
)
