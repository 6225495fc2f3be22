/*
 * Plain holder of an item's id, icon URL and title, all non-null.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

data class ShopItemUi(
    val id: String,
    val iconUrl:String,
    val title: String
)
