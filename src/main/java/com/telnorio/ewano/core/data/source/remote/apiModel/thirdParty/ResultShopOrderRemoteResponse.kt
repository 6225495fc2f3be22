/*
 * Gson model for one shop order, nesting its shipment details and its list of line items.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Kotlin adds a no-argument constructor for Gson. Keys missing from
 * the JSON keep these defaults, while an explicit null replaces them. The JSON key "items" fills
 * orderItems, and both amounts are whole numbers.
 */
data class ResultShopOrderRemoteResponse(
    @SerializedName("id")
    var id: String? = "",


    @SerializedName("clientTitle")
    var clientTitle: String? = "",

    @SerializedName("payableAmount")
    var payableAmount: Long? = 0,

    @SerializedName("clientImageUrl")
    var clientImageUrl :String? = "",

    @SerializedName("createdts")
    var createdts: String? = "",

    @SerializedName("code")
    var code: String? = "",

    @SerializedName("status")
    var status: String? ="",

    @SerializedName("shipment")
    var shipment : ShopOrderShipmentRemoteResponse? = null,

    @SerializedName("totalAmount")
    var totalAmount :Long? = 0,

    @SerializedName("items")
    var orderItems: List<ShopOrderItemsRemoteResponse>? = null,



)
