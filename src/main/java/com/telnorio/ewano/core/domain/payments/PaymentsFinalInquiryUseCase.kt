package com.telnorio.ewano.core.domain.payments

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRemoteResponse
import kotlinx.coroutines.flow.Flow

interface PaymentsFinalInquiryUseCase {
    /**
     * Final inquiry on a payment by its id, emitting the confirm response.
     */
    suspend fun finalInquiry(id: String): Flow<ResponseState<PaymentConfirmRemoteResponse>>
}
