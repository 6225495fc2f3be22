/*
 * Carries the display attributes of a product item, which are titles, a country image link and a
 * list of image links, decoded by Gson from JSON.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; images therefore starts
 * as an empty list unless the JSON supplies that key or sends null.
 */
data class ProductItemAttributes(

    @field:SerializedName("pricingTitle")
    var pricingTitle: String? = null,

    @field:SerializedName("usageTitle")
    var usageTitle: String? = null,

    @field:SerializedName("expiryTitle")
    var expiryTitle: String? = null,

    @field:SerializedName("countryImageUrl")
    var countryImageUrl: String? = null,

    @field:SerializedName("countryTitle")
    var countryTitle: String? = null,

    @field:SerializedName("images")
    var images: ArrayList<String>? = ArrayList()

)
