/*
 * Holds one gift item's identifiers, counts, money figures and extra attributes, with every
 * property nullable and defaulting to null.
 */
package com.telnorio.ewano.core.data.source.entity.gift

/**
 * Every property is a var, so instances can change after construction, and the generated equals
 * and hashCode compare all seventeen properties.
 */
data class GiftDataItemsEntity(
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
    var attributes: GiftAttributesExtraEntity? = null,
    var reserveId: String? = null,
)
