/*
 * Turns a direct debit state into badge data as a cold flow. Each collection of getBadgeData's
 * flow runs DirectDebitBadgeBuilder for that state and hands it the flow's collector to emit into.
 */
package com.telnorio.ewano.data.usecase.wallet

import android.content.Context
import app.wallet.balance2.DirectDebitBadgeBuilder
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitBadgeData
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.domain.wallet.DirectDebitBadgeDataUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DirectDebitBadgeDataUseCaseImp(
    private val context: Context,
) : DirectDebitBadgeDataUseCase {


    /**
     * The badge of the state (DirectDebitBadgeBuilder), one per call; the context is not read here.
     */
    override fun getBadgeData(
        state: DirectDebitState
    ): Flow<DirectDebitBadgeData> = flow {
        // The builder emits through this collector, and the flow completes when build returns.
        DirectDebitBadgeBuilder(state).build(this)
    }


}
