/*
 * Implements the credit use case by forwarding each call unchanged to CreditRepository, except the
 * two purchase calls. Those wrap the balance list in a map before forwarding. The methods hold no
 * state, so they can be called in any order. Only getAccessibilityToEwanoCardItem is
 * non-suspending.
 */
package com.telnorio.ewano.data.usecase.credit

import com.telnorio.ewano.core.data.repository.credit.CreditRepository
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository
import com.telnorio.ewano.core.domain.credit.CreditUseCase

class CreditUseCaseImpl(
    private val creditRepository: CreditRepository,
    private val walletRepository: WalletBalanceAndTransactionRepository
): CreditUseCase {
    override suspend fun activeOrDeActiveDynamicPassword(status: String) = creditRepository.activeOrDeActiveDynamicPassword(status)

    override suspend fun cardIssuance() = creditRepository.cardIssuance()

    override suspend fun changeWalletCardStatus(status: String) = creditRepository.changeWalletCardStatus(status)

    override suspend fun creditResetPassword() = creditRepository.creditResetPassword()

    override suspend fun exitFromCredit() = creditRepository.exitFromCredit()
    /**
     * This is the only non-suspending call, so callers can read it outside a coroutine; the
     * Boolean comes straight from the repository.
     */
    override fun getAccessibilityToEwanoCardItem(): Boolean = creditRepository.getAccessibilityToEwanoCardItem()

    override suspend fun getAddresses() = creditRepository.getAddresses()

    override suspend fun getCardStyles() = creditRepository.getCardStyle()


    override suspend fun getCities(url: String) = creditRepository.getCities(url)

    override suspend fun getIssuanceExpense() = creditRepository.getIssuanceExpense()


    override suspend fun getReissueExpense() = creditRepository.getReissueExpense()


    /**
     * A fresh map is built on each call with the single key "balances", so ["a","b"] is sent as
     * {"balances": ["a","b"]}; an empty list is still sent under that key.
     */
    override suspend fun issuancePurchase(balances: List<String>) =
        creditRepository.issuancePurchase(mutableMapOf<String, List<String>>().apply {
            put("balances",balances)
        })

    /**
     * Uses the same single-key "balances" map as issuancePurchase, but forwards it to the reissue
     * endpoint of the repository.
     */
    override suspend fun reissuePurchase(balances: List<String>) =
        creditRepository.reissuePurchase(mutableMapOf<String, List<String>>().apply {
            put("balances",balances)
        })

    override suspend fun verifyOtpCode(otpCode: String) =creditRepository.verifyOtpCode(otpCode)



}
