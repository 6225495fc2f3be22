/*
 * Declares one synchronous card-number check that returns a Boolean with two nullable Long values.
 */
package com.telnorio.ewano.core.domain.bankCard

interface BankCardTransferUseCase
{
    fun getTransferFromBankCardPossibilityAndMinimumAmount(bankCardNumber: String): Triple<Boolean, Long?, Long?>
}
