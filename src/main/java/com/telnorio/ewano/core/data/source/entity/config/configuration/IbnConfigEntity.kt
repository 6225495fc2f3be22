/*
 * Holds a wage amount and a list of pan strings as plain immutable data.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class IbnConfigEntity(
    val wage: Long,
    val panList: List<String>,
)
