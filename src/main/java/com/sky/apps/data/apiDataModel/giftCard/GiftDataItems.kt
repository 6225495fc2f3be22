/*
 * Holds one gift item as Gson reads it from JSON, keyed by the names in each @SerializedName:
 * string identifiers, serialnumber and barcode, whole-number count, fee, amount and
 * discountAmount, nested attributes and a reserveId.
 */
package com.sky.apps.data.apiDataModel.giftCard

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null; because every parameter has a default, Kotlin also generates a no-argument constructor
 * that Gson can call.
 */
data class GiftDataItems(

    @SerializedName("id") var id: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("productId") var productId: String? = null,
    @SerializedName("productItemId") var productItemId: String? = null,
    @SerializedName("categoryId") var categoryId: String? = null,
    @SerializedName("serialnumber") var serialnumber: String? = null,
    @SerializedName("barcode") var barcode: String? = null,
    @SerializedName("providerProductItemId") var providerProductItemId: String? = null,
    @SerializedName("inventoryId") var inventoryId: String? = null,
    @SerializedName("providerId") var providerId: String? = null,
    @SerializedName("count") var count: Int? = null,
    @SerializedName("fee") var fee: Int? = null,
    @SerializedName("amount") var amount: Int? = null,
    @SerializedName("discountAmount") var discountAmount: Int? = null,
    @SerializedName("discountId") var discountId: String? = null,
    @SerializedName("attributes") var attributes: AttributesExtra? = null,
    @SerializedName("reserveId") var reserveId: String? = null





)
