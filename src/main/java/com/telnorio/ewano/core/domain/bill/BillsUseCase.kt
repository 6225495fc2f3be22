/*
 * Bill contract covering inquiries by id, by id and type, or for utility bills, a payment submit
 * and confirm, history and edits. Each call suspends and returns a star-projected Flow, so callers
 * must cast whatever it emits.
 */
package com.telnorio.ewano.core.domain.bill

import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.EditBillRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances

import kotlinx.coroutines.flow.Flow

interface BillsUseCase {

    suspend fun inquiryBillById(id: String): Flow<*>

    suspend fun inquiryBillByIdAndType(
        id: String,
        type: String
    ): Flow<*>

    suspend fun submitBill(billPaymentSubmitRemoteRequest: BillPaymentSubmitRemoteRequest): Flow<*>

    suspend fun confirmBill(
        paymentId: String,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances
    ): Flow<*>

    suspend fun violationInquiryByIds(paymentId: String): Flow<*>
    suspend fun getBillsHistory(
        from: String,
        subType: String,
        size: Int
    ): Flow<*>

    suspend fun editBill(
        id: String,
        editBillRemoteRequest: EditBillRemoteRequest
    ): Flow<*>

    suspend fun inquiryUtilityBillById(id: String): Flow<*>

    /**
     * Unlike the other members it neither suspends nor returns a Flow, so it can run outside a
     * coroutine.
     */
    fun getBillTitle(type: String): String
}
