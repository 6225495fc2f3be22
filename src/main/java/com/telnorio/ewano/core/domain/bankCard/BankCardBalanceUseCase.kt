/*
 * Declares one suspending request that takes the CVV2, second password, card id and a Long amount,
 * and returns an untyped Flow.
 */
package com.telnorio.ewano.core.domain.bankCard

import kotlinx.coroutines.flow.Flow

interface BankCardBalanceUseCase
{
    suspend fun getBankCardBalance(
        cvv2: String,
        secondPassword: String,
        bankCardId: String,
        amount: Long
    ): Flow<*>
}
