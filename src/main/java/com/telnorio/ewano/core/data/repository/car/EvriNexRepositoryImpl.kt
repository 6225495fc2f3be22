/*
 * Runs each call as a cold flow typed ResponseState. Each method passes the builder's own
 * collector to a fetcher function, so whatever the fetcher emits goes directly to the subscriber.
 * The work starts only on collection and repeats on every new collection. No dispatcher is set, so
 * the fetchers run in the collector's context.
 */
package com.telnorio.ewano.core.data.repository.car

import kotlinx.coroutines.flow.flow
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.webService.CarWebService

internal class EvriNexRepositoryImpl(val service: CarWebService): BaseRepository() , EvriNexRepository {

    private val TAG = "EvriNexRepositoryImpl"

    override suspend fun evriNexInquiry(plateId: String) = flow<ResponseState<*>> {
        freewayInquiryFetcher(plateId, this)
    }

    override suspend fun submitEvriNexInquiry(plateId: String) = flow<ResponseState<*>> {
        submitFreewayTollsFetcher(plateId, this)
    }

    /**
     * submitId and the used balances are passed through unchanged to the confirm fetcher.
     */
    override suspend fun confirmEvriNexInquiry(submitId: String, paymentConfirmUsedBalances: PaymentConfirmUsedBalances) = flow<ResponseState<*>> {
        confirmFreewayTollsFetcher(submitId, paymentConfirmUsedBalances, this)
    }

}
