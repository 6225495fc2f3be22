/*
 * One FAQ section's title and text, with an image URL that may be absent.
 */
package com.telnorio.ewano.core.data.source.entity.new_shop

data class NewShopFaqSection(
    val title: String,
    val description: String,
    val imageUrl: String? = null
)
