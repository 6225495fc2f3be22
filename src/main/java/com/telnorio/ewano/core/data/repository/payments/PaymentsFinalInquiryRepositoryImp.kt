/*
 * Runs the final payment inquiry in a cold flow. The flow invokes PaymentFinalInquiry with this
 * repository, with refId as its inquiryId, and with the flow's collector.
 */
package com.telnorio.ewano.core.data.repository.payments

import kotlinx.coroutines.flow.flow
import app.payment.bill.PaymentFinalInquiry
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.webService.PaymentsInquiryWebService
import kotlinx.coroutines.flow.Flow

class PaymentsFinalInquiryRepositoryImp(val paymentsInquiryWebService: PaymentsInquiryWebService):BaseRepository(),PaymentsFinalInquiryRepository {
    override suspend fun finalPaymentInquiry(refId: String): Flow<*> {
        return flow { PaymentFinalInquiry(repository = this@PaymentsFinalInquiryRepositoryImp,inquiryId = refId)(this) }
    }
}
