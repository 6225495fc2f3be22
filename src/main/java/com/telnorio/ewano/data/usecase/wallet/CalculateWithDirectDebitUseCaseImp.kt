/*
 * Adapts the direct debit calculations to the use case interface by wrapping coroutine builders in
 * cold flows. Each overload returns a new flow per call. Nothing runs until that flow is
 * collected, and each collection constructs a fresh CalculateWithDirectDebitCoroutine or
 * DirectDebitStateCoroutine that emits into the flow's collector. The class holds no state beyond
 * the injected DirectDebitStatusUseCase, which is public, so the builders it hands itself to can
 * reach it.
 */
package com.telnorio.ewano.data.usecase.wallet

import app.wallet.balance2.CalculateWithDirectDebitCoroutine
import app.wallet.balance2.DirectDebitStateCoroutine
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletDirectDebitEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.CalculatedDirectDebitEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.data.source.entity.payments.SubBalanceEntity
import com.telnorio.ewano.core.domain.direct_debit.DirectDebitStatusUseCase
import com.telnorio.ewano.core.domain.wallet.CalculateWithDireDebitUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CalculateWithDirectDebitUseCaseImp(
    val directDebitStatusUseCase: DirectDebitStatusUseCase
) : CalculateWithDireDebitUseCase {
    val TAG = this@CalculateWithDirectDebitUseCaseImp::class.simpleName

    /**
     * Spends the used sub balances against the amount in their order, then emits what remains
     * together with the direct debit status.
     */
    override fun calculate(
        payableAmount: String,
        usedBalances: ArrayList<String>,
        availableBalances: ArrayList<SubBalanceEntity>,
        directDebitEntity: WalletDirectDebitEntity
    ): Flow<ResponseState<CalculatedDirectDebitEntity?>> = flow {
        // collect(this) forwards every emission of the builder into this flow's collector, so the
        // caller receives the builder's states in the order they are produced.
        CalculateWithDirectDebitCoroutine(
            this@CalculateWithDirectDebitUseCaseImp, payableAmount, usedBalances, availableBalances, directDebitEntity
        ).collect(this)
    }

    /**
     * The direct debit status, downgraded when the amount and commission exceed the daily
     * remaining amount.
     */
    override fun calculate(
        payableAmount: String,
        directDebitEntity: WalletDirectDebitEntity?
    ): Flow<DirectDebitState?> = flow {
        // Unlike the first overload, the entity may be null here, and it is passed to
        // DirectDebitStateCoroutine as is.
        DirectDebitStateCoroutine(payableAmount, this@CalculateWithDirectDebitUseCaseImp, directDebitEntity).collect(this)
    }
}
