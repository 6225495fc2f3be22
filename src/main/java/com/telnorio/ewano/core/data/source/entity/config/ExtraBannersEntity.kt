/*
 * Holds one banner's nullable string fields, and only title and clientId default to an empty
 * string.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class ExtraBannersEntity(
    val action: String?,
    val actionType: String?,
    val imageUrl: String?,
    val title: String? = "",
    val clientId: String? = "",
    val scope: String?,
    val shippingUrl: String?
)
