/*
 * Holds one item of a gift transaction as parsed by Gson from the wallet API's JSON. Every
 * property is nullable and defaults to null, so a key missing from the JSON simply leaves that
 * property null.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

data class GiftTransactionItemItem(
    @field:SerializedName("amount")
    val amount: Int? = null,
    @field:SerializedName("attributes")
    val attributes: GiftAttributes? = null,
    @field:SerializedName("barcode")
    val barcode: String? = null,
    @field:SerializedName("categoryId")
    val categoryId: Any? = null,
    @field:SerializedName("count")
    val count: Int? = null,
    @field:SerializedName("discountAmount")
    val discountAmount: Int? = null,
    @field:SerializedName("discountId")
    val discountId: Any? = null,
    @field:SerializedName("fee")
    val fee: Int? = null,
    @field:SerializedName("id")
    val id: String? = null,
    @field:SerializedName("inventoryId")
    val inventoryId: Any? = null,
    @field:SerializedName("productId")
    val productId: String? = null,
    @field:SerializedName("productItemId")
    val productItemId: String? = null,
    @field:SerializedName("providerId")
    val providerId: Any? = null,
    @field:SerializedName("providerProductItemId")
    val providerProductItemId: Any? = null,
    @field:SerializedName("reserveId")
    val reserveId: Any? = null,
    @field:SerializedName("serialnumber")
    val serialnumber: Any? = null,
    @field:SerializedName("title")
    val title: String? = null
) {
}
