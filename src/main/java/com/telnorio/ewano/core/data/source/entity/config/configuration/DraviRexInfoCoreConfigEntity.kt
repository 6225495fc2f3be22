/*
 * Holds a single commission value, kept as text rather than as a number.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class DraviRexInfoCoreConfigEntity(
    val commission: String
)
