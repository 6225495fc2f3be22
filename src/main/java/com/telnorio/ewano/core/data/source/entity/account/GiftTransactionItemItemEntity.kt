/*
 * Holds one gift transaction item with every field nullable and defaulting to null, so an instance
 * can be built from any subset of values. As a data class, equality and hashing cover all fields.
 */
package com.telnorio.ewano.core.data.source.entity.account

data class GiftTransactionItemItemEntity(
    val amount: Int? = null,
    val attributes: GiftAttributesEntity? = null,
    val barcode: String? = null,
    val categoryId: Any? = null,
    val count: Int? = null,
    val discountAmount: Int? = null,
    val discountId: Any? = null,
    val fee: Int? = null,
    val id: String? = null,
    val inventoryId: Any? = null,
    val productId: String? = null,
    val productItemId: String? = null,
    val providerId: Any? = null,
    val providerProductItemId: Any? = null,
    val reserveId: Any? = null,
    val serialnumber: Any? = null,
    val title: String? = null
)
