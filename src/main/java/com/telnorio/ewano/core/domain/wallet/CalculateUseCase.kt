/*
 * Declares one suspending calculation of a string amount against a wallet balance request. The
 * balances list may be left out, since it defaults to null.
 */
package com.telnorio.ewano.core.domain.wallet

import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import kotlinx.coroutines.flow.Flow

interface CalculateUseCase {
    suspend fun calculate(
        amount : String,
        balances: java.util.ArrayList<String>? =null,
        walletBalanceRequestModel: WalletBalanceRequestModel
    ):Flow<*>
}
