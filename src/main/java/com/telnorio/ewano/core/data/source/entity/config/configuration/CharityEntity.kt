/*
 * Pairs a charity's title and status text with its amount configuration.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class CharityEntity(
    val title: String,
    val status: String,
    val charityConfig: CharityCoreConfigEntity
)
