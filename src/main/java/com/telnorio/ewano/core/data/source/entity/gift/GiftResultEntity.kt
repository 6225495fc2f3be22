/*
 * Holds one gift order result as a mutable record in which every field has a default, so an
 * instance can be built with no arguments and filled in later.
 */
package com.telnorio.ewano.core.data.source.entity.gift

/**
 * Only the list, shipment and extra details default to non-null values (an empty list and fresh
 * instances), so they can be read without a null check unless set to null. As a data class,
 * equality and hashCode cover every field, and copy shares the same orderItems list.
 */
data class GiftResultEntity(
    var id: String? = null,
    var clientId: String? = null,
    var userId: String? = null,
    var providerId: String? = null,
    var nationalCode: String? = null,
    var owner: String? = null,
    var couponUsageId: String? = null,
    var status: String? = null,
    var orderItems: ArrayList<GiftOrderItemsEntity> = arrayListOf(),
    var shipment: GiftOrderShipmentEntity? = GiftOrderShipmentEntity(),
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
    var extraDetailsOrder: GiftExtraDetailsOrderEntity? = GiftExtraDetailsOrderEntity(),
    var version: Long? = null,
    var title: String? = null,
    var extraAmount: String? = null,
    var extraAmounts: String? = null,
    var deviceId: String? = null,
)
