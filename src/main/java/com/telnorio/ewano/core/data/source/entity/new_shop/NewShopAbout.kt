/*
 * Pairs a title with a description and is held by NewShop.about.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

data class NewShopAbout(
    val title: String,
    val description: String
)
