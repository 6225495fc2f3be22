/*
 * Holds a required id with an optional title, code and image URL.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class ShopUIElementsEntity(
    val id: String,
    val title: String? = null,
    val code: String? = null,
    val imageUrl: String? = null
)
