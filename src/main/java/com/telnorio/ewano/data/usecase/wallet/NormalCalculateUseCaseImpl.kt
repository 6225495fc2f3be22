/*
 * Splits a payable amount over sub balances locally, with no I/O. Only BALANCE-category entries
 * take part. They are spent in list order, each in full, until one covers the rest and is charged
 * only the remainder. Any BALANCE entry left after that is listed with zero. The result holds the
 * used amounts and what is still unpaid, and is always returned as a success state.
 */
package com.telnorio.ewano.data.usecase.wallet

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.CalculateAmountEntity
import com.telnorio.ewano.core.data.source.entity.account.UsedBalanceEntity
import com.telnorio.ewano.core.data.source.entity.payments.BalanceTypeCategory
import com.telnorio.ewano.core.data.source.entity.payments.SubBalanceEntity
import com.telnorio.ewano.core.domain.wallet.NormalCalculateUseCase

class NormalCalculateUseCaseImpl : NormalCalculateUseCase {
    private val TAG = NormalCalculateUseCaseImpl::class.java.simpleName

    override fun calculate(
        payableAmount: String,
        availableBalances: List<SubBalanceEntity>
    ): ResponseState<CalculateAmountEntity> {

        availableBalances.toString()

        // The amount must be a plain integer string, because toLong throws for anything else, such
        // as "12.5".
        var payAmount: Long = payableAmount.toLong()
        // A working copy from which spent entries are removed; the entries left are reported with
        // zero afterwards. remove matches entries by equals.
        val availableBalance = availableBalances.toMutableList()
        val result = mutableListOf<UsedBalanceEntity>()

        // Spend balances in order until the payable amount is covered
        for (balance in availableBalances) {
            when (balance.balanceTypeCategory) {
                BalanceTypeCategory.BALANCE -> {
                    payAmount = payAmount.minus(balance.amount ?: 0L)

                    // Example: an amount of 700 over balances of 500 and 300. After the first,
                    // payAmount is 200, which is above 0, so 500 is used in full. After the second
                    // it is -100, so 300 + (-100) = 200 is used.
                    if (payAmount > 0L) {
                        result.add(
                            UsedBalanceEntity(
                                balanceId = balance.parentBalanceId ?: "",
                                title = balance.title ?: "",
                                value = balance.amount ?: 0L,
                            )
                        )
                        availableBalance.remove(balance)
                    } else {
                        // At this point payAmount is zero or negative, so adding it to the balance
                        // gives exactly what was still owed before this balance; a null amount
                        // counts as 0. An amount of 0 charges the first BALANCE entry 0 and stops.
                        result.add(
                            UsedBalanceEntity(
                                balanceId = balance.parentBalanceId ?: "",
                                title = balance.title ?: "",
                                value = (balance.amount ?: 0L) + payAmount,
                            )
                        )
                        availableBalance.remove(balance)
                        // The reset keeps a negative overshoot out of remain. break leaves the
                        // later balances in availableBalance for the zero-value pass.
                        payAmount = 0L
                        break
                    }
                }

                else -> {

                }
            }
        }

        // Balances left untouched are reported with a zero amount
        availableBalance.forEach { subBalanceEntity ->
            if (subBalanceEntity.balanceTypeCategory == BalanceTypeCategory.BALANCE) {
                result.add(
                    UsedBalanceEntity(
                        balanceId = subBalanceEntity.parentBalanceId ?: "",
                        title = subBalanceEntity.title ?: "",
                        value = 0L,
                    )
                )
            }
        }

        // remain stays positive only when all BALANCE entries together are smaller than the
        // amount; for example, 1000 over 500 and 300 leaves 200.
        val data = CalculateAmountEntity(
            balances = ArrayList(result),
            remain = payAmount
        )

        data.toString()

        return ResponseState.Success(data = data)

    }
}
