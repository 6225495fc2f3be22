/*
 * Groups direct-debit status, badge, title and option list, all nullable, with a required minimum
 * amount.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

import com.telnorio.ewano.core.data.source.entity.config.BadgeEntity

data class DirectDebitEntity(
    val status: String?,
    val badge: BadgeEntity?,
    val title: String?,
    val directDebitConfigEntity: List<DirectDebitConfigEntity>?,
    val minAmount: Long
)
