/*
 * Holds a passport wage amount as a Long, together with an info string.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class PassportCoreConfigEntity(
    val wage: Long,
    val passportCoreConfigInfo: String,
)
