/*
 * Holds one browser-service config entry; only status, code and action are non-null.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class BrowserServicesEntity(
    val status: String,
    val badge: BadgeEntity?,
    val code: String,
    val clientId: String?,
    val scope: String?,
    val action: BrowserActionEntity,
    val title: String?,
    val shippingUrl: String?,
    val imageUrl: String?
)
