/*
 * Describes a recharge option where type is the only required text, amounts start empty and limits
 * start at zero.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

/**
 * badgeEntity has no default and may be null, so callers must pass it.
 */
@Keep
data class RechargeTypeEntity(
    var amounts: ArrayList<Int> = arrayListOf(),
    var type: String,
    var title: String = "",
    var description: String = "",
    var maxAmount: Long = 0,
    var minAmount: Long = 0,
    var stepAmount: Long = 0,
    val badgeEntity: BadgeEntity?,
)
