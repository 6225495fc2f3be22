/*
 * Wraps the refund web service call in a cold flow that emits its raw result once; failures are
 * not caught here.
 */
package com.telnorio.ewano.core.data.repository.cash_out

import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.webService.RefundWebService

import kotlinx.coroutines.flow.flow

class RefundAmountRepositoryImpl(val refundWebService: RefundWebService):
    BaseRepository(),RefundAmountRepository {

    override suspend fun getRefundAmount(amount:String)  = flow { emit(refundWebService.getRefundAmount(amount)) }
}
