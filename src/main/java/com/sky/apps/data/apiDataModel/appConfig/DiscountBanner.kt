/*
 * Holds a discount banner's image, links and event fields, all nullable.
 */
package com.sky.apps.data.apiDataModel.appConfig

data class DiscountBanner(
    val fcmEvent: String?,
    val imageUrl: String?,
    val url: String?,
    val clientId: String? = "",
    val scope: String?,
    val shippingUrl: String?,
)
