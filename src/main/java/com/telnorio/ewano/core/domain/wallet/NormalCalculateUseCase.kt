/*
 * Calculates a payable amount against the available sub-balances synchronously. The result comes
 * wrapped in a ResponseState rather than a Flow.
 */
package com.telnorio.ewano.core.domain.wallet

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.CalculateAmountEntity
import com.telnorio.ewano.core.data.source.entity.payments.SubBalanceEntity

interface NormalCalculateUseCase {
    fun calculate(
        payableAmount: String,
        availableBalances: List<SubBalanceEntity>
    ): ResponseState<CalculateAmountEntity>
}
