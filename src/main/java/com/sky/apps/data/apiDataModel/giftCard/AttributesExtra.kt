/*
 * Holds extra gift card details read from JSON by Gson: expiry, pricing, usage and country text
 * plus image URLs.
 */
package com.sky.apps.data.apiDataModel.giftCard

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AttributesExtra(
    @SerializedName(value ="expiryTitle")
    var expiryTitle:String? = null,
    @SerializedName(value ="pricingTitle")
    var pricingTitle:String? = null,
    @SerializedName(value ="usageTitle")
    var usageTitle:String? = null,
    @SerializedName(value ="images")
    var images:ArrayList<String>? = ArrayList(),
    @SerializedName(value ="countryTitle")
    var countryTitle:String? = null,
    @SerializedName(value ="countryImageUrl")
    var countryImageUrl:String? = null

    )
