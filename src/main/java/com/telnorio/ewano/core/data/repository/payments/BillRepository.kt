/*
 * Contract for bill inquiry, editing, submission, confirmation and history paging. Every call
 * returns a star-projected Flow, so collectors must cast whatever it emits.
 */
package com.telnorio.ewano.core.data.repository.payments

import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.EditBillRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import kotlinx.coroutines.flow.Flow

interface BillRepository {

    suspend fun inquiryBillById(id: String): Flow<*>

    suspend fun inquiryBillByIdAndType(id: String, type: String): Flow<*>

    suspend fun inquiryUtilityBillById(id: String): Flow<*>

    suspend fun confirmBill(
        paymentId: String,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances
    ): Flow<*>

    suspend fun submitBill(billPaymentSubmitRemoteRequest: BillPaymentSubmitRemoteRequest): Flow<*>

    /**
     * Overriding functions cannot redeclare default values, so the page size of 10 set here
     * applies to every implementation whenever a caller omits size.
     */
    suspend fun getBillsHistory(
        from: String,
        subType: String,
        startIndex: Int,
        size: Int = 10
    ): Flow<*>

    suspend fun violationInquiryByIds(
        paymentId: String,
    ): Flow<*>

    suspend fun editBill(
        id: String,
        editBillRemoteRequest: EditBillRemoteRequest
    ): Flow<*>

}
