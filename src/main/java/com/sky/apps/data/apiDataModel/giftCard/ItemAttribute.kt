/*
 * Holds the display titles, usage text and purchase limit for one gift-card item, filled in by
 * Gson from the JSON keys named in each SerializedName; every field is mutable and nullable.
 */
package com.sky.apps.data.apiDataModel.giftCard

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a key missing from the JSON keeps its default. That default is
 * null for every field except modelTitle, which starts as an empty string.
 */
data class ItemAttribute (

    @SerializedName("expiryTitle"    ) var expiryTitle    : String? = null,
    @SerializedName("usageInfo"      ) var usageInfo      : String? = null,
    @SerializedName("usageTitle"     ) var usageTitle     : String? = null,
    @SerializedName("optionTitle"    ) var optionTitle    : String? = null,
    @SerializedName("pricingTitle"   ) var pricingTitle   : String? = null,
    @SerializedName("countryImageUrl") var countryImageUrl: String? = null,
    @SerializedName("countryTitle"   ) var countryTitle   : String? = null,
    @SerializedName("maxCount"       ) var maxCount       : Int?    = null,
    @SerializedName("moreInfo"       ) var moreInfo       : String? = null,
    @SerializedName("modelTitle"     ) var modelTitle     : String? = ""

)
