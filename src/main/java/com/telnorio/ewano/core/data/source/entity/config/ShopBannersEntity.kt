/*
 * Wraps a list of shop sections, each with a type and its items.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class ShopBannersEntity(
    val shop: List<ShopEntity>
)
