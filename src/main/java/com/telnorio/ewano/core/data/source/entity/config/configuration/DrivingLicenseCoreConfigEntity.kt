/*
 * Holds a driving-license wage amount and an info text string.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class DrivingLicenseCoreConfigEntity(
    val wage: Long,
    val drivingLicenseInfo: String
)
