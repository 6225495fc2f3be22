/*
 * Gson model for one gift product as the server returns it; every field is nullable and mutable,
 * so absent keys and later edits need no constructor arguments.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the type can be built with no arguments. Each field starts as
 * null except price, which starts as an empty PriceResp(). Readers must still null-check price
 * because it is nullable.
 */
data class GiftProductResp(
    @SerializedName("id") var id: String? = null,
    @SerializedName("categoryId") var categoryId: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("productId") var productId: String? = null,
    @SerializedName("providerId") var providerId: String? = null,
    @SerializedName("attributes") var attributes: AttributesResp? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("initial") var initial: Int? = null,
    @SerializedName("stock") var stock: Int? = null,
    @SerializedName("isSecure") var isSecure: Boolean? = null,
    @SerializedName("createdts") var createdts: String? = null,
    @SerializedName("creator") var creator: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("price") var price: PriceResp? = PriceResp(),
    @SerializedName("version") var version: Long? = null,
    @SerializedName("percentage") var percentage: String? = null
)
