/*
 * Holds a product item's display titles, country image URL and image list, mapped from JSON
 * through Gson's SerializedName keys.
 */
package com.sky.apps.data.apiDataModel.giftCard

import com.google.gson.annotations.SerializedName

/**
 * images starts as an empty list but is still nullable, so readers must check for null.
 */
data class ProductItemAttributes(
    @SerializedName("pricingTitle")
    var pricingTitle: String? = null,
    @SerializedName("usageTitle")
    var usageTitle: String? = null,
    @SerializedName("expiryTitle")
    var expiryTitle: String? = null,
    @SerializedName("countryImageUrl")
    var countryImageUrl: String? = null,
    @SerializedName("countryTitle")
    var countryTitle: String? = null,
    @SerializedName("images")
    var images: ArrayList<String>? = ArrayList(),
)
