/*
 * Wraps one nullable status string that has no default, so every caller must pass it.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class GiftCardCoreConfigEntity(
    val status: String?
)
