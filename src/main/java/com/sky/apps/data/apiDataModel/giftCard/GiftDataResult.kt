/*
 * Holds one gift card order record parsed from JSON with Gson, including its owner and status,
 * line items, shipment, amounts, coupon and discount data and audit timestamps. Each property's
 * serialized name matches its Kotlin name, so renaming a property does not change the JSON key it
 * reads or writes.
 */
package com.sky.apps.data.apiDataModel.giftCard

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can use
 * it, which means a key missing from the JSON keeps its default: items becomes an empty list,
 * shipment and extraDetails become fresh objects, and everything else stays null. A key sent as
 * explicit null still overwrites a default with null, so callers must null-check even items and
 * shipment. The amount fields are Int, so a JSON number with a fraction, or one outside Int range,
 * fails parsing. Because the properties are mutable, equals and hashCode change after any write.
 */
data class GiftDataResult(	@SerializedName("id") var id: String? = null,
                               @SerializedName("clientId") var clientId: String? = null,
                               @SerializedName("userId") var userId: String? = null,
                               @SerializedName("providerId") var providerId: String? = null,
                               @SerializedName("nationalCode") var nationalCode: String? = null,
                               @SerializedName("owner") var owner: String? = null,
                               @SerializedName("couponUsageId") var couponUsageId: String? = null,
                               @SerializedName("status") var status: String? = null,
                               @SerializedName("items") var items: ArrayList<GiftDataItems>? = arrayListOf(),
                               @SerializedName("shipment") var shipment: ShipmentGift? = ShipmentGift(),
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
                               @SerializedName("extraDetails") var extraDetails: ExtraDetailsGift? = ExtraDetailsGift(),
                               @SerializedName("version") var version: Long? = null,
                               @SerializedName("title") var title: String? = null,
                               @SerializedName("extraAmount") var extraAmount: String? = null,
                               @SerializedName("extraAmounts") var extraAmounts: String? = null,
                               @SerializedName("deviceId") var deviceId: String? = null )
