/*
 * Implements bill operations by delegating each call to a separate flow or fetcher object. That
 * object receives this repository and whatever ids or request body the call was given. Most
 * methods return a cold flow whose builder invokes that object with the builder's collector, so
 * its emissions reach the caller and no work starts before collection. confirmBill differs: it
 * returns the Flow its object yields directly.
 */
package com.telnorio.ewano.core.data.repository.payments

import kotlinx.coroutines.flow.flow
import app.payment.bill.BillHistoryFetcher
import app.payment.bill.BillInquiryByTypeFetcher
import app.payment.bill.BillInquiryFetcher
import app.payment.bill.ConfirmBillPaymentFlow
import app.payment.bill.EditBillFlow
import app.payment.bill.SubmitBillFlow
import app.payment.bill.UtilityBillInquiryFetcher
import app.payment.bill.ViolationInquiryFlow
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.EditBillRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.webService.InvoiceWebService
import com.telnorio.ewano.core.data.source.remote.webService.PaymentBillWebService
import kotlinx.coroutines.flow.Flow

/**
 * Each method wraps a dedicated flow or fetcher that receives this repository and runs it through
 * flow { }. invoiceWebService is held privately and is used by none of the methods here.
 */
class BillRepositoryImpl(
    val paymentBillWebService: PaymentBillWebService,
    private val invoiceWebService: InvoiceWebService
) : BaseRepository(), BillRepository {
    val TAG = "BillRepositoryImpl"

    /**
     * Invoking the fetcher with the builder's own collector lets it emit straight to the caller.
     * This method adds no mapping or error handling of its own.
     */
    override suspend fun inquiryBillById(id: String): Flow<*> = flow { BillInquiryFetcher(
            repository = this@BillRepositoryImpl,
            billId = id
        )(this) }

    /**
     * The single paymentId string is passed through unchanged as billIds.
     */
    override suspend fun violationInquiryByIds(paymentId: String): Flow<*> = flow { ViolationInquiryFlow(
            repository = this@BillRepositoryImpl,
            billIds = paymentId
        )(this) }

    override suspend fun editBill(id: String, editBillRemoteRequest: EditBillRemoteRequest): Flow<*> =
        flow { EditBillFlow(
                repository = this@BillRepositoryImpl,
                billId = id,
                request = editBillRemoteRequest
            )(this) }

    override suspend fun inquiryBillByIdAndType(id: String, type: String): Flow<*> = flow { BillInquiryByTypeFetcher(
            repository = this@BillRepositoryImpl,
            billId = id,
            type = type
        )(this) }

    override suspend fun inquiryUtilityBillById(id: String): Flow<*> = flow { UtilityBillInquiryFetcher(
            repository = this@BillRepositoryImpl,
            billId = id
        )(this) }


    /**
     * This method has no flow { } wrapper. ConfirmBillPaymentFlow is built and invoked with no
     * collector as soon as confirmBill runs, and the Flow it returns is handed back as is.
     */
    override suspend fun confirmBill(
        paymentId: String,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances
    ): Flow<*> = ConfirmBillPaymentFlow(
            repository = this,
            billId = paymentId,
            balances = paymentConfirmUsedBalances
        )()

    override suspend fun submitBill(billPaymentSubmitRemoteRequest: BillPaymentSubmitRemoteRequest): Flow<*> =
        flow { SubmitBillFlow(
                repository = this@BillRepositoryImpl,
                request = billPaymentSubmitRemoteRequest
            )(this) }

    /**
     * from becomes billId, subType becomes type and startIndex becomes page. With the interface
     * default, getBillsHistory("a", "b", 0) runs BillHistoryFetcher with page 0 and pageSize 10.
     */
    override suspend fun getBillsHistory(from: String, subType: String, startIndex: Int, size: Int):
            Flow<*> = flow { BillHistoryFetcher(
            repository = this@BillRepositoryImpl,
            billId = from,
            type = subType,
            page = startIndex,
            pageSize = size
        )(this) }
}
