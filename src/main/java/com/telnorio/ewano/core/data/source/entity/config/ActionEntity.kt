/*
 * Holds two nullable URL strings, shippingUrl and url, and either may be missing.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class ActionEntity(
    val shippingUrl: String?,
    val url: String?
)
