/*
 * Checks whether a card's bank is one of the card-info providers. On every call it reads the
 * config, finds the bank whose PAN list holds the card's first six characters, and compares that
 * bank's code with the provider bank ids.
 */
package com.telnorio.ewano.data.usecase.card_info

import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.card_info.CardInfoBankAvailabilityUseCase

class CardInfoBankAvailabilityUseCaseImpl(private val configSharedUseCase: ConfigSharedUseCase) :
    CardInfoBankAvailabilityUseCase {

    override fun checkBankAvailability(input: String): Boolean {
        val config = configSharedUseCase.getConfigFromMemoryOrLocal()
        // An input shorter than six characters is used whole; for "123456789" the prefix is
        // "123456".
        val cardIdentifier = input.take(6)
        val providers = config.configuration.coreServices.cardInfo.cardInfoConfig.providers
        val bankIds = providers.map { it.bankId }.toSet()
        // The first bank whose panList contains the prefix wins, and banks with a null panList are
        // skipped; no matching bank or a null bankCode gives false.
        val userBank = config.banks.find { it.panList?.contains(cardIdentifier) == true }
        return userBank?.bankCode?.let(bankIds::contains) ?: false
    }

}
