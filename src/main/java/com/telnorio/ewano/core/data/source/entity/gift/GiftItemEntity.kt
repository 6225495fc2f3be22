/*
 * Holds one gift item's data, with every field mutable and nullable except price, which starts as
 * an empty GiftPriceEntity rather than null.
 */
package com.telnorio.ewano.core.data.source.entity.gift

/**
 * As a data class, equality, hashCode and copy() use every field listed here.
 */
data class GiftItemEntity(

    var id: String? = null,
    var categoryId: String? = null,
    var title: String? = null,
    var description: String? = null,
    var productId: String? = null,
    var providerId: String? = null,
    var attributes: GiftItemAttributeEntity? = null,
    var images: ArrayList<String>? = null,
    var initial: Int? = null,
    var stock: Int? = null,
    var isSecure: Boolean? = null,
    var createdts: String? = null,
    var creator: String? = null,
    var status: String? = null,
    var price: GiftPriceEntity? = GiftPriceEntity(),
    var version: Double? = null,
    var percentage: String? = null,
)
