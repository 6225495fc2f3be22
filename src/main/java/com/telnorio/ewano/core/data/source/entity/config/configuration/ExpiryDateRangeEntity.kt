/*
 * Pair of nullable from and to strings; nothing here parses or orders them.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class ExpiryDateRangeEntity(
    val from: String?,
    val to: String?
)
