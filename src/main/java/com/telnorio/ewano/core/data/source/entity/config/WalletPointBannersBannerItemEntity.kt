/*
 * Describes one wallet-point banner item, with every field nullable; only id, clientId and
 * description (empty string) and enable (false) have defaults, so the other six must be passed.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class WalletPointBannersBannerItemEntity(
    val id: String? = "",
    val action: String?,
    val actionType: String?,
    val imageUrl: String?,
    val title: String?,
    val type: String?,
    val clientId: String? = "",
    val scope: String?,
    val shippingUrl: String?,
    val description: String? = "",
    val enable: Boolean? = false,
)
