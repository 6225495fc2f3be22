/*
 * Holds the image, link, shipping link, event name, client id and scope strings for a discount
 * banner.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

@Keep
data class DiscountBannerResp(
    val fcmEvent: String?,
    val imageUrl: String?,
    val url: String?,
    val clientId: String? = "",
    val scope: String?,
    val shippingUrl: String?
)
