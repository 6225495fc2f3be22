/*
 * Tag id, title and icon URL; iconUrl here is non-null, unlike TagEntity.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

data class ShopTagUi(
    val id: String,
    val title: String,
    val iconUrl: String
)
