/*
 * Declares two non-suspending calculate overloads that combine a payable amount with a
 * direct-debit entity.
 */
package com.telnorio.ewano.core.domain.wallet

import com.telnorio.ewano.core.data.source.entity.account.WalletDirectDebitEntity
import com.telnorio.ewano.core.data.source.entity.payments.SubBalanceEntity
import kotlinx.coroutines.flow.Flow
import java.util.ArrayList

interface CalculateWithDireDebitUseCase {
    /**
     * In this overload the direct-debit entity may be null.
     */
    fun calculate(
        payableAmount: String,
        directDebitEntity: WalletDirectDebitEntity?,
    ): Flow<*>
    /**
     * This overload also takes used and available balances, and its direct-debit entity must not
     * be null.
     */
    fun calculate(
        payableAmount: String,
        usedBalances : ArrayList<String>,
        availableBalances: ArrayList<SubBalanceEntity>,
        directDebitEntity: WalletDirectDebitEntity,
    ): Flow<*>
}
