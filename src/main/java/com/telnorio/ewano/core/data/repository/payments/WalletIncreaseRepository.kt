/*
 * Contract for topping up the wallet in two steps: submit a request, then confirm it by id, each
 * result delivered as a flow.
 */
package com.telnorio.ewano.core.data.repository.payments

import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentWalletIncreaseRequest
import kotlinx.coroutines.flow.Flow

interface WalletIncreaseRepository {
    suspend fun submit(body: PaymentWalletIncreaseRequest): Flow<Any?>
    suspend fun confirm(id: String, body: PaymentConfirmRemoteRequest): Flow<Any?>
}
