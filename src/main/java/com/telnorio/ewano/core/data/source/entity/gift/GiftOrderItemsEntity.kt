/*
 * Describes one gift order line item; every field is mutable and nullable and defaults to null, so
 * callers must null-check each value before use.
 */
package com.telnorio.ewano.core.data.source.entity.gift

data class GiftOrderItemsEntity(
    var id: String? = null,
    var title: String? = null,
    var productId: String? = null,
    var productItemId: String? = null,
    var categoryId: String? = null,
    var serialnumber: String? = null,
    var barcode: String? = null,
    var providerProductItemId: String? = null,
    var inventoryId: String? = null,
    var providerId: String? = null,
    var count: Int? = null,
    var fee: Int? = null,
    var amount: Int? = null,
    var discountAmount: Int? = null,
    var discountId: String? = null,
    var attributesExtra: GiftAttributesExtraEntity? = null,
    var reserveId: String? = null,
)
