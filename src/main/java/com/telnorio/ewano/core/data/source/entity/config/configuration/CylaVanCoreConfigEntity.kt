/*
 * Core CylaVan settings: a Long wage and one required info string.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class CylaVanCoreConfigEntity(
    val wage: Long,
    val cylaVanInfo: String,
)
