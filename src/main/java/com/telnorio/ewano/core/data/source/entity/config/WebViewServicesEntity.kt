/*
 * Immutable holder for one web-view service's settings; only badge may be null.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class WebViewServicesEntity(
    val status: String,
    val badge: BadgeEntity?,
    val code: String,
    val clientId: String,
    val scope: String,
    val action: ActionEntity,
    val title: String,
    val name: String
)
