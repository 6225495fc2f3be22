/*
 * Bundles a title, status, badge and nested IbnConfigEntity into one immutable value.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

data class IbnPanEntity(
    val title: String,
    val status: String,
    val badge: BadgeEntity,
    val ibnConfig:IbnConfigEntity,
)
