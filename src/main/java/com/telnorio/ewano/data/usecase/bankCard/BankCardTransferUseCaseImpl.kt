/*
 * Asks the repository whether a transfer can start from the given card number and what its minimum
 * amount is; the number is passed on unchanged.
 */
package com.telnorio.ewano.data.usecase.bankCard

import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepository
import com.telnorio.ewano.core.domain.bankCard.BankCardTransferUseCase

class BankCardTransferUseCaseImpl(
    private val bankCardRepository: BankCardRepository,
) : BankCardTransferUseCase {
    override fun getTransferFromBankCardPossibilityAndMinimumAmount(bankCardNumber: String)
    = bankCardRepository.getTransferFromBankCardPossibilityAndMinimumAmount(bankCardNumber)
}
