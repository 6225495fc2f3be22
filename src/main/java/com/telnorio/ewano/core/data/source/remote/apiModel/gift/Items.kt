/*
 * Gson fills a product item id, a count and its attributes from the matching JSON keys; attributes
 * start as a fresh ProductItemAttributes, not null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

data class Items(
    @SerializedName("productItemId") var productItemId: String? = null,
    @SerializedName("count") var count: Int? = null,
    @SerializedName("productItemAttributes") var productItemAttributes: ProductItemAttributes? = ProductItemAttributes()
)
