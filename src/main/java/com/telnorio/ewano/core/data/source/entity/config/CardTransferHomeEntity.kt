/*
 * Nullable card-transfer home config; omitting club or clientId in a constructor call yields their
 * defaults.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class CardTransferHomeEntity(
    val action: String?,
    val actionType: String?,
    val club: String? = "none",
    val imageUrl: String?,
    val title: String?,
    val clientId: String? = "",
    val scope: String?,
    val shippingUrl: String?
)
