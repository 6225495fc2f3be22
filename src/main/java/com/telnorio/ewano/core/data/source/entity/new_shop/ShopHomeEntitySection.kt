/*
 * One titled section whose kind is a ShopHomeEntitySectionType, carrying a string list.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

data class ShopHomeEntitySection(
    val title: String,
    val type: ShopHomeEntitySectionType,
    val list: List<String>
)
