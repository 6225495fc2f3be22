package com.telnorio.ewano.data.usecase.wallet

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.CalculateAmountEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletDirectDebitEntity
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.data.source.entity.payments.BalanceTypeCategory
import com.telnorio.ewano.core.data.source.entity.payments.SubBalanceEntity
import com.telnorio.ewano.core.domain.direct_debit.DirectDebitStatusUseCase
import com.telnorio.ewano.core.domain.wallet.CalculateWithDireDebitUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CalculateWithDirectDebitUseCaseImp(
    val directDebitStatusUseCase: DirectDebitStatusUseCase
) : CalculateWithDireDebitUseCase {
    val TAG = this@CalculateWithDirectDebitUseCaseImp::class.simpleName

    override fun calculate(
        payableAmount: String,
        usedBalances: ArrayList<String>,
        availableBalances: ArrayList<SubBalanceEntity>,
        directDebitEntity: WalletDirectDebitEntity?
    ): Flow<ResponseState<CalculateAmountEntity>> = flow {

        // Only the SUCCESS state reaches the calculation; every other state completes the flow
        // without emitting.
        if (directDebitStatusUseCase.status(directDebitEntity) == DirectDebitState.SUCCESS) {
            val selectedBalances = ArrayList<SubBalanceEntity>()
            // Keeps the sub balances whose parent id is among the used balance ids, in their
            // original order.
            availableBalances.filterTo(selectedBalances) { usedBalances.contains(it.parentBalanceId) }
            // The result of getAmounts is not emitted, so collectors of this flow receive no
            // value.
            SubBalanceEntity.getAmounts(selectedBalances, amount = payableAmount)
        }

    }

    override fun calculate(
        payableAmount: String,
        directDebitEntity:WalletDirectDebitEntity?
    ): Flow<ResponseState<CalculateAmountEntity>> = flow {

        when (directDebitStatusUseCase.status(directDebitEntity)) {
            DirectDebitState.FAILED_BALANCE, DirectDebitState.FAILED_ENABLE, DirectDebitState.FAILED_CARD_VERIFIED -> {
            }

            DirectDebitState.SUCCESS -> {
                // Both direct-debit limits are subtracted from the payable amount, a missing limit
                // counting as zero; e.g. 1000 with limits 200 and 300 gives 500. The result can go
                // negative.
                val finalAmount: Long = (payableAmount.toLong()
                        - (BalanceTypeCategory.DIRECT_DEBIT?.maxTransaction ?:0L)
                        - (BalanceTypeCategory.DIRECT_DEBIT?.dailyUseLimit ?: 0L))

                val defaultBalance = ArrayList<SubBalanceEntity>()
                // With a null entity no balance is added and getAmounts receives an empty list.
                directDebitEntity?.apply {
                    defaultBalance.add(
                        SubBalanceEntity(
                            balanceTypeCategory = BalanceTypeCategory.DIRECT_DEBIT,
                            parentBalanceId = cardId,
                            title = cardMaskedNumber,
                            availableBalance = directDebitEntity.shaparakBalance,
                        )
                    )
                }
                // This result is also not emitted; the flow completes empty in every state.
                val subBalanceEntity = SubBalanceEntity
                    .getAmounts(defaultBalance, amount = finalAmount.toString())
            }

            DirectDebitState.CAN_RETRY -> {
            }
        }

    }
}
