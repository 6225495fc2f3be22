/*
 * Declares bank lookups and cash-out limits. Several lookups take a raw card number String, and
 * the limits are Long values. getConfigBanks is the only member that returns a Flow, and unlike
 * most flow getters here it does not suspend.
 */
package com.telnorio.ewano.core.domain.appConfig

import com.telnorio.ewano.core.data.source.entity.config.CardTransferProvidersEntity
import kotlinx.coroutines.flow.Flow

interface ConfigBanksUseCase
 {
    fun getBankCodeByCardNumber(cardNumber: String): String
    fun getMinCashOutAmount(): Long
    fun getStepCashOutAmount(): Long
    fun getMaxCashOutAmount(): Long
    // Nullable, so callers need a fallback when no message is configured.
    fun getMaxAmountErrorMessage(): String?
    fun getBankName(cardNumber: String): String
    fun getBankIcon(cardNumber: String): String
    fun getBankIconByBankCode(cardName: String): String?
    fun getBankNameByBankCode(bankCode: String): String?
    fun isPrefixBankCardNumberValid(cardNumber: String): Boolean
    fun provideListOfActiveAndAvailableBanks(): List<CardTransferProvidersEntity>
    // Loads the stored configuration that holds the banks.
    fun getConfigBanks(): Flow<*>
}
