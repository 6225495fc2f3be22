/*
 * Implements the wallet top-up contract by calling the web service inside cold flows, so each
 * collection makes one call and emits its raw result once.
 */
package com.telnorio.ewano.core.data.repository.payments

import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentWalletIncreaseRequest
import com.telnorio.ewano.core.data.source.remote.webService.PaymentWalletIncreaseWebService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WalletIncreaseRepositoryImp(
    val paymentWalletIncreaseWebService: PaymentWalletIncreaseWebService
) : BaseRepository(), WalletIncreaseRepository {
    /**
     * Nothing here catches errors, so a failing web-service call throws to the collector instead
     * of emitting.
     */
    override suspend fun submit(body: PaymentWalletIncreaseRequest): Flow<Any?> = flow {
        emit(paymentWalletIncreaseWebService.submitWalletIncrease(body))
    }

    override suspend fun confirm(
        id: String,
        body: PaymentConfirmRemoteRequest
    ): Flow<Any?> = flow {
        emit(paymentWalletIncreaseWebService.confirmWalletIncrease(id, body))
    }
}
