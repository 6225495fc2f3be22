/*
 * Gson model with optional expiry, pricing, usage and country titles, a country image URL and an
 * image list.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * All parameters have defaults, so keys absent from the JSON keep null or an empty images list,
 * while an explicit JSON null still yields null.
 */
data class AttributesExtraResp(
    @SerializedName("expiryTitle")
    var expiryTitle: String? = null,
    @SerializedName("pricingTitle")
    var pricingTitle: String? = null,
    @SerializedName("usageTitle")
    var usageTitle: String? = null,
    @SerializedName("images")
    var images: ArrayList<String>? = arrayListOf(),
    @SerializedName("countryTitle")
    var countryTitle: String? = null,
    @SerializedName("countryImageUrl")
    var countryImageUrl: String? = null
)
