package com.telnorio.ewano.core.domain.accountBalance

import com.telnorio.ewano.core.data.BaseState
import kotlinx.coroutines.flow.Flow

/**
 * Balance is delivered as a stream of states rather than a single value.
 */
interface AccountBalanceUseCase {
    suspend fun getBalance(): Flow<BaseState<GetBalanceResponse>>
}
