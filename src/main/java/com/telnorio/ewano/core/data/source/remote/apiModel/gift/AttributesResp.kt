/*
 * Gson model for a country title and image URL.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

/**
 * The country title key is lowercase countrytitle here, unlike AttributesExtraResp; defaults are
 * empty strings.
 */
data class AttributesResp (
    @SerializedName("countrytitle")
    val countryTitle: String? = "",
    @SerializedName("countryImageUrl")
    val countryImageUrl: String? = ""
    )
