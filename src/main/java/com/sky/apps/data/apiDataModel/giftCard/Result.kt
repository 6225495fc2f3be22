/*
 * Holds one order record from the gift card API, built by Gson from JSON. Each property reads the
 * JSON key named in its SerializedName annotation. Because every constructor parameter has a
 * default, Kotlin also generates a no-argument constructor. When Gson uses that constructor, keys
 * missing from the JSON keep their defaults: null for most fields, and new empty instances for the
 * item list, shipment and extra details.
 */
package com.sky.apps.data.apiDataModel.giftCard

import com.google.gson.annotations.SerializedName

/**
 * Two Kotlin names differ from their JSON keys: "items" fills orderItems and "extraDetails" fills
 * extraDetailsOrder. Most amounts are Int, but updatedPayableAmount, extraAmount and extraAmounts
 * arrive as String, and version is Long.
 */
data class Result(
    @SerializedName("id") var id: String? = null,
    @SerializedName("clientId") var clientId: String? = null,
    @SerializedName("userId") var userId: String? = null,
    @SerializedName("providerId") var providerId: String? = null,
    @SerializedName("nationalCode") var nationalCode: String? = null,
    @SerializedName("owner") var owner: String? = null,
    @SerializedName("couponUsageId") var couponUsageId: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("items") var orderItems: ArrayList<OrderItems> = arrayListOf(),
    @SerializedName("shipment") var shipment: OrderShipment? = OrderShipment(),
    @SerializedName("totalAmount") var totalAmount: Int? = null,
    @SerializedName("payableAmount") var payableAmount: Int? = null,
    @SerializedName("itemsAmount") var itemsAmount: Int? = null,
    @SerializedName("createdts") var createdts: String? = null,
    @SerializedName("creator") var creator: String? = null,
    @SerializedName("updatedts") var updatedts: String? = null,
    @SerializedName("updater") var updater: String? = null,
    @SerializedName("barcode") var barcode: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("history") var history: String? = null,
    @SerializedName("discountAmount") var discountAmount: Int? = null,
    @SerializedName("discountId") var discountId: String? = null,
    @SerializedName("paymentInfo") var paymentInfo: String? = null,
    @SerializedName("couponCode") var couponCode: String? = null,
    @SerializedName("couponAmount") var couponAmount: Int? = null,
    @SerializedName("updatedPayableAmount") var updatedPayableAmount: String? = null,
    @SerializedName("extraDetails") var extraDetailsOrder: ExtraDetailsOrder? = ExtraDetailsOrder(),
    @SerializedName("version") var version: Long? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("extraAmount") var extraAmount: String? = null,
    @SerializedName("extraAmounts") var extraAmounts: String? = null,
    @SerializedName("deviceId") var deviceId: String? = null
)
