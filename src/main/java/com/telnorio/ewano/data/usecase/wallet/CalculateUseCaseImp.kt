package com.telnorio.ewano.data.usecase.wallet

import app.wallet.balance2.CalculateBalanceCoroutine
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import com.telnorio.ewano.core.domain.wallet.CalculateUseCase
import kotlinx.coroutines.flow.flow

class CalculateUseCaseImp(val walletBalanceAndTransactionRepository: WalletBalanceAndTransactionRepository) :
    CalculateUseCase {
    val TAG = this.javaClass.simpleName

    /**
     * Asks the server for what the selected balances leave of the amount; the balance ids travel
     * as one comma-separated list, or none when no balance is selected.
     */
    override suspend fun calculate(
        amount: String,
        balances: ArrayList<String>?,
        walletBalanceRequestModel: WalletBalanceRequestModel
    ) = flow<Any> {
        CalculateBalanceCoroutine(balances, this@CalculateUseCaseImp, amount, walletBalanceRequestModel).collect(this)
    }
}
