/*
 * Button data with an optional badge; only badge has a default, which is null.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class HomeButtonEntity(
    val badge: String? = null,
    val badgeCode: String,
    val code: String,
    val description: String,
    val enabled: Boolean,
    val title: String
)
