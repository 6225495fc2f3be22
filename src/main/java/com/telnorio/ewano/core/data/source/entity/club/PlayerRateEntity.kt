/*
 * Holds a nullable count, id and sum, so any of them may be absent.
 */
package com.telnorio.ewano.core.data.source.entity.club

data class PlayerRateEntity(
    val count: Int?,
    val id: String?,
    val sum: Int?
)
