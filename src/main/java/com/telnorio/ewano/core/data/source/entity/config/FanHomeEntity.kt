/*
 * Has the same fields as ExtraBannersEntity plus club, which defaults to "none", while title here
 * has no default.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class FanHomeEntity(
    val action: String?,
    val actionType: String?,
    val club: String? = "none",
    val imageUrl: String?,
    val title: String?,
    val clientId: String? = "",
    val scope: String?,
    val shippingUrl: String?
)
