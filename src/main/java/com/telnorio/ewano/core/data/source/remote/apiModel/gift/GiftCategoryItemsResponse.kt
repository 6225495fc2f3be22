/*
 * Gson model of one item in a gift category, carrying its identifiers, description, images, stock,
 * status and price; every field is nullable, so callers must handle absent values.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin supplies a no-argument constructor, so keys
 * missing from the JSON keep these defaults; price alone starts as an empty GiftItemPriceResponse
 * instead of null.
 */
data class GiftCategoryItemsResponse(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("categoryId")
    var categoryId: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("productId")
    var productId: String? = null,
    @SerializedName("attributes")
    var attributes: ItemAttributeResp? = null,
    @SerializedName("images")
    var images: ArrayList<String?>? = null,
    @SerializedName("initial")
    var initial: Int? = null,
    @SerializedName("stock")
    var stock: Int? = null,
    @SerializedName("isSecure")
    var isSecure: Boolean? = null,
    @SerializedName("createdts")
    var createdts: String? = null,
    @SerializedName("creator")
    var creator: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("price")
    var price: GiftItemPriceResponse? = GiftItemPriceResponse(),
    @SerializedName("version")
    var version: Double? = null,
    @SerializedName("percentage")
    var percentage: String? = null
)
