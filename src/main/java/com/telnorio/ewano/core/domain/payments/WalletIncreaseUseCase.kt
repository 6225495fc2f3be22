/*
 * Declares one suspending wallet top-up that takes the request together with an SMS code and
 * returns a Flow of ResponseState wrapping PaymentConfirmRemoteResponse.
 */
package com.telnorio.ewano.core.domain.payments

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentWalletIncreaseRequest
import kotlinx.coroutines.flow.Flow

interface WalletIncreaseUseCase {
    /**
     * smsCode is passed as its own argument, apart from the request object.
     */
    suspend fun increaseWallet(submitWalletIncreaseRequest: PaymentWalletIncreaseRequest, smsCode: String): Flow<ResponseState<PaymentConfirmRemoteResponse>>
}
