/*
 * Gson fills these display texts, a country image URL and a maximum count for a gift item from the
 * JSON keys named in each SerializedName annotation; every field is mutable and nullable.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

/**
 * modelTitle alone starts as an empty string instead of null, so readers of it may see either
 * value.
 */
data class ItemAttributeResp(
    @SerializedName("expiryTitle") var expiryTitle: String? = null,
    @SerializedName("usageInfo") var usageInfo: String? = null,
    @SerializedName("usageTitle") var usageTitle: String? = null,
    @SerializedName("optionTitle") var optionTitle: String? = null,
    @SerializedName("pricingTitle") var pricingTitle: String? = null,
    @SerializedName("countryImageUrl") var countryImageUrl: String? = null,
    @SerializedName("countryTitle") var countryTitle: String? = null,
    @SerializedName("maxCount") var maxCount: Int? = null,
    @SerializedName("moreInfo") var moreInfo: String? = null,
    @SerializedName("modelTitle") var modelTitle: String? = ""
)
