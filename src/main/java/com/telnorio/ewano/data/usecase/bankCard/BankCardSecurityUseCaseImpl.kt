/*
 * Fetches the AES security key for one bank card by its id straight from the repository, with no
 * processing in between.
 */
package com.telnorio.ewano.data.usecase.bankCard

import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepository
import com.telnorio.ewano.core.domain.bankCard.BankCardSecurityUseCase

class BankCardSecurityUseCaseImpl(
    private val bankCardRepository: BankCardRepository,
) : BankCardSecurityUseCase {
    override suspend fun getBankCardAesSecurityKey(bankCardId: String)
    = bankCardRepository.getBankCardAesSecurityKey(bankCardId)
}
