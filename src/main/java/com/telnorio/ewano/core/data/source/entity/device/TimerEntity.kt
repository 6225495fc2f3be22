/*
 * Holds two nullable strings, effts and expts, either possibly absent.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class TimerEntity(
    val effts: String?,
    val expts: String?
)
