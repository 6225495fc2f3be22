/*
 * Bundles driving-license status, optional badge and title with its required wage and info
 * configuration.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

data class DrivingLicenseEntity(
    val status: String,
    val badge: BadgeEntity?,
    val title: String,
    val config: DrivingLicenseCoreConfigEntity
)
