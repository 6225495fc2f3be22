package com.telnorio.ewano.core.data.source.entity.new_shop

/**
 * isSelected is mutable, so changing it after use as a map key alters its hash.
 */
data class GeneralShopFilterItem(
    val id: String,
    val title: String,
    val count: Int,
    var isSelected: Boolean = false
)
