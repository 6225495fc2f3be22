package com.telnorio.ewano.data.usecase.wallet

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository
import com.telnorio.ewano.core.data.source.entity.payments.SubBalanceEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import com.telnorio.ewano.core.domain.wallet.CalculateUseCase
import kotlinx.coroutines.flow.flow

class CalculateUseCaseImp(val walletBalanceAndTransactionRepository: WalletBalanceAndTransactionRepository) :
    CalculateUseCase {
    val TAG = this.javaClass.simpleName

    override suspend fun calculate(
        amount: String,
        balances: ArrayList<String>,
        walletBalanceRequestModel: WalletBalanceRequestModel
    ) = flow {

        // Loading is emitted before the balance request, so collectors see it even when the
        // request fails.
        emit(ResponseState.Loading())

        val responseState = walletBalanceAndTransactionRepository.getWalletBalance(
            walletBalanceRequestModel
        )

        when (responseState) {
            is ResponseState.Error<*> -> {

                emit(ResponseState.Error(responseState.message))
            }

            is ResponseState.Loading -> {

            }

            is ResponseState.Success<*> -> {
                // Only Success produces a result; a Loading answer from the repository emits
                // nothing further.
                responseState.data.let { walletBalanceResponseModel ->
                    var liveBalance = 0L
                    var finalTotalBalance = 0L
                    val availableList: MutableList<SubBalanceEntity> = ArrayList()

                    // Collect the sub balances of every selected balance that still has funds
                    walletBalanceResponseModel.balances.forEach { balancesItem ->
                        val balanceEntity = BalanceModelMapper.toBalanceEntity(balancesItem)
                        try {
                            // A null live balance counts as zero, so that balance is skipped; a
                            // non-numeric value throws and is caught below, skipping only this
                            // balance.
                            liveBalance = balanceEntity.liveBalance?.toLong() ?: 0L
                            if (liveBalance > 0L &&
                                BalanceModelMapper.isBalanceMatch(
                                    balanceEntity.title, balances
                                )
                            ) {

                                balanceEntity.subBalances.forEach { entity ->
                                    availableList += entity
                                }
                                // The total adds totalBalance, not liveBalance, of each matching
                                // balance with live funds.
                                finalTotalBalance += balanceEntity.totalBalance?.toLong() ?: 0L
                            }
                        } catch (e: Exception) {
                            // Any failure while reading one balance is printed and the loop
                            // continues with the next.
                            e.printStackTrace()
                        }
                    }

                    // amount.toLong() throws on non-numeric input. The requested amount is capped
                    // at the collected total, e.g. amount 500 with total 300 asks the mapper for
                    // 300.
                    if (finalTotalBalance >= amount.toLong()) {
                        ResponseState.Success(
                            BalanceModelMapper.getsAmountFromBalance(
                                availableList, amount = amount
                            )
                        )
                    } else {
                        ResponseState.Success(
                            BalanceModelMapper.getsAmountFromBalance(
                                availableList, amount = finalTotalBalance.toString()
                            )
                        )
                    }.apply {
                        emit(this)
                    }
                }
            }
        }
    }
}
