/*
 * Holds one favorite charity entry from a profile response, read by Gson through @SerializedName
 * keys.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.profile

import com.google.gson.annotations.SerializedName

/**
 * Pairs a charity with its category, city and province ids and titles, an icon URL and an amount;
 * no property has a default, so code that builds one must pass all nine.
 */
data class CharityFavoriteRemoteResponse(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("categoryId")
    val categoryId: String,
    @SerializedName("charityId")
    val charityId: String,
    @SerializedName("charityTitle")
    val charityTitle: String,
    @SerializedName("cityId")
    val cityId: String,
    @SerializedName("cityTitle")
    val cityTitle: String,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("provinceId")
    val provinceId: String,
    @SerializedName("provinceTitle")
    val provinceTitle: String
)
