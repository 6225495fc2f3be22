/*
 * Shop fields plus its tags; logoUrl may be null, categoriesText is one string.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

data class ShopUi(
    val id: String,
    val title: String,
    val categoriesText: String,
    val logoUrl: String?,
    val tags: List<ShopTagUi>,
)
