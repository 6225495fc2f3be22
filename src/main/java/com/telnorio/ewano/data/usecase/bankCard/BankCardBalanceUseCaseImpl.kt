/*
 * Fetches a bank card's balance by passing the CVV2, second password, card id and amount straight
 * to the bank card repository.
 */
package com.telnorio.ewano.data.usecase.bankCard

import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepository
import com.telnorio.ewano.core.domain.bankCard.BankCardBalanceUseCase

class BankCardBalanceUseCaseImpl(private val bankCardRepository: com.telnorio.ewano.core.data.repository.bankCard.BankCardRepository) :
    BankCardBalanceUseCase {

    /**
     * Returns whatever the repository call returns, unchanged.
     */
    override suspend fun getBankCardBalance(
        cvv2: String,
        secondPassword: String,
        bankCardId: String,
        amount: Long,
    ) = bankCardRepository.getBankCardBalance(cvv2, secondPassword, bankCardId, amount)


}
