/*
 * Describes one wallet home entry, kept from code shrinking by @Keep; club defaults to "none" and
 * clientId also has a default, so callers may omit both.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class WalletHomeEntity(
    val action: String?,
    val actionType: String?,
    val club : String? = "none",
    val imageUrl: String?,
    val title: String?,
    val clientId : String? = "",
    val scope : String?,
    val shippingUrl: String?,
)
