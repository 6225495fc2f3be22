/*
 * Holds a scope, client ID, title and two URLs; only code can change after creation, and it starts
 * as null.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class BannerTokenEntity(
    val scope: String,
    val clientID: String,
    val title: String,
    val url: String,
    val shippingUrl: String,
    var code: String? = null,
)
