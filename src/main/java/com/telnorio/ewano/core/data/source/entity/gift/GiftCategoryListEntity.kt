/*
 * Pairs an optional count with a non-null list of gift category entities.
 */
package com.telnorio.ewano.core.data.source.entity.gift

data class GiftCategoryListEntity(
    var count: Int? = null,
    val result: ArrayList<GiftCategoryEntity>,
)
