/*
 * Gson model of one gift item from a remote JSON response, linked by string ids to its product,
 * product item, category, inventory, provider, discount and reservation, and carrying a nested
 * attributes object.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and default to null, so missing keys decode as null; count, fee, amount
 * and discountAmount are Int, so a JSON value with a fraction or beyond Int range makes Gson fail
 * to parse the response.
 */
data class GiftDataItemsResp(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("productId")
    var productId: String? = null,
    @SerializedName("productItemId")
    var productItemId: String? = null,
    @SerializedName("categoryId")
    var categoryId: String? = null,
    @SerializedName("serialnumber")
    var serialnumber: String? = null,
    @SerializedName("barcode")
    var barcode: String? = null,
    @SerializedName("providerProductItemId")
    var providerProductItemId: String? = null,
    @SerializedName("inventoryId")
    var inventoryId: String? = null,
    @SerializedName("providerId")
    var providerId: String? = null,
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("fee")
    var fee: Int? = null,
    @SerializedName("amount")
    var amount: Int? = null,
    @SerializedName("discountAmount")
    var discountAmount: Int? = null,
    @SerializedName("discountId")
    var discountId: String? = null,
    @SerializedName("attributes")
    var attributes: AttributesExtraResp? = null,
    @SerializedName("reserveId")
    var reserveId: String? = null

)
