/*
 * Immutable holder for an Int wage, an OTP time, a message text and an expiry date range.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class CardBalanceCoreConfigEntity(
    val wage: Int,
    val cardOtpTime: Long,
    val wageMessageTv: String,
    val expiryDateRange: ExpiryDateRangeEntity
)
