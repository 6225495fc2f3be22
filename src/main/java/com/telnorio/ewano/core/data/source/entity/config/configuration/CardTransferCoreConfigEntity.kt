/*
 * Holds a card OTP time value and a list of per-bank transfer providers.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class CardTransferCoreConfigEntity(
    val cardOtpTime: Long,
    val cardTransferProviders: List<CardTransferProvidersEntity>
)
