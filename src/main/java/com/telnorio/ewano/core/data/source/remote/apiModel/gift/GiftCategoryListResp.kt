/*
 * Gson model of a gift category list response: a count plus the category entries.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

data class GiftCategoryListResp(
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("result")
    val result: ArrayList<GiftCategoryResp?>
)
