/*
 * Wraps PayDirectDebitLambda in a cold flow: the lambda receives this repository and the request
 * and is invoked with the collector, so it decides what is emitted. Nothing is sent until
 * collection, and each collection repeats the payment.
 */
package com.telnorio.ewano.core.data.repository.direct_debit

import app.directdebit.PayDirectDebitLambda
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitPayRequestModel
import com.telnorio.ewano.core.data.source.remote.webService.DirectDebitPaymentWebService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DirectDebitPaymentRepositoryImpl(
    val service: DirectDebitPaymentWebService

) : BaseRepository(), DirectDebitPaymentRepository {

    private val TAG = "DirectDebitPaymentRepositoryImpl"

    override suspend fun pay(requestModel: DirectDebitPayRequestModel): Flow<*> {
        return flow { PayDirectDebitLambda(this@DirectDebitPaymentRepositoryImpl, requestModel)(this) }
    }




}
