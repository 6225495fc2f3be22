/*
 * Holds one gift record as a flat set of mutable properties. Every property has a default, so an
 * instance can be built with no arguments and filled in afterwards.
 */
package com.telnorio.ewano.core.data.source.entity.gift

/**
 * As a data class, its equals, hashCode and copy cover every listed property. copy is shallow, so
 * a copy shares the same items list and the same shipment and extraDetails objects. Those three
 * start as new non-null instances rather than null.
 */
data class GiftDataResultEntity(
    var id: String? = null,
    var clientId: String? = null,
    var userId: String? = null,
    var providerId: String? = null,
    var nationalCode: String? = null,
    var owner: String? = null,
    var couponUsageId: String? = null,
    var status: String? = null,
    var items: ArrayList<GiftDataItemsEntity> = arrayListOf(),
    var shipment: ShipmentGiftEntity? = ShipmentGiftEntity(),
    var totalAmount: Int? = null,
    var payableAmount: Int? = null,
    var itemsAmount: Int? = null,
    var createdts: String? = null,
    var creator: String? = null,
    var updatedts: String? = null,
    var updater: String? = null,
    var barcode: String? = null,
    var code: String? = null,
    var history: String? = null,
    var discountAmount: Int? = null,
    var discountId: String? = null,
    var paymentInfo: String? = null,
    var couponCode: String? = null,
    var couponAmount: Int? = null,
    var updatedPayableAmount: String? = null,
    var extraDetails: ExtraDetailsGiftEntity? = ExtraDetailsGiftEntity(),
    var version: Long? = null,
    var title: String? = null,
    var extraAmount: String? = null,
    var extraAmounts: String? = null,
    var deviceId: String? = null
)
