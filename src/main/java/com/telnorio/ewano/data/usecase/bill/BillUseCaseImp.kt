/*
 * Passes bill inquiry, submit, confirm, edit and violation calls to the injected BillRepository
 * and returns its flows unchanged. Beyond that it only pages the bill history through AndroidX
 * Paging and maps a bill type to a display title. It keeps no state apart from the repository
 * reference.
 */
package com.telnorio.ewano.data.usecase.bill

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.telnorio.ewano.core.data.repository.payments.BillRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentSubmitRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.EditBillRemoteRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.domain.bill.BillsUseCase
import com.telnorio.ewano.core.data.source.entity.payments.BillHistoryEntity
import com.telnorio.ewano.data.source.paging.BillHistoryPagingSource
import com.telnorio.ewano.data.enums.BillType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class BillUseCaseImp
    @Inject
    constructor(
        val billRepositoryImpl: BillRepository,
    ) : BillsUseCase {
        // Returns a cold flow, so the repository is not called until the flow is collected;
        // inquiryBillById runs then and each of its values is re-emitted. Only id is passed on, so
        // type does not change the result.
        override suspend fun inquiryBillByIdAndType(
            id: String,
            type: String,
        ): Flow<*> =
            flow {
                emitAll(inquiryBillById(id))
            }

        override suspend fun inquiryBillById(id: String): Flow<*> = billRepositoryImpl.inquiryBillById(id)

        override suspend fun submitBill(billPaymentSubmitRemoteRequest: BillPaymentSubmitRemoteRequest): Flow<*> =
            billRepositoryImpl.submitBill(billPaymentSubmitRemoteRequest)

        override suspend fun confirmBill(
            paymentId: String,
            paymentConfirmUsedBalances: PaymentConfirmUsedBalances,
        ): Flow<*> = billRepositoryImpl.confirmBill(paymentId, paymentConfirmUsedBalances)

        // The factory lambda gives Paging a new BillHistoryPagingSource for each load generation,
        // always with the same from and subType. size becomes the page size, and Paging's default
        // initial load is three pages, so a size of 10 first asks for 30 items.
        override suspend fun getBillsHistory(
            from: String,
            subType: String,
            size: Int,
        ): Flow<PagingData<BillHistoryEntity>> =
            Pager(
                config = PagingConfig(pageSize = size, enablePlaceholders = true),
                pagingSourceFactory = {
                    BillHistoryPagingSource(billRepositoryImpl, from, subType)
                },
            ).flow

        override suspend fun editBill(
            id: String,
            editBillRemoteRequest: EditBillRemoteRequest,
        ): Flow<*> = billRepositoryImpl.editBill(id, editBillRemoteRequest)

        override suspend fun violationInquiryByIds(paymentId: String): Flow<*> =
            billRepositoryImpl.violationInquiryByIds(paymentId)

        override suspend fun inquiryUtilityBillById(id: String): Flow<*> = billRepositoryImpl.inquiryUtilityBillById(id)

        // Matches type against each BillType value's toString(). The hot-bill types share the
        // titles of their plain kinds, any other string gives an empty title, and only the first
        // three titles start with a space.
        override fun getBillTitle(type: String): String =
            when (type) {
                BillType.electricity.toString() -> " قبض برق"
                BillType.water.toString() -> " قبض آب"
                BillType.gas.toString() -> " قبض گاز"
                BillType.mobile.toString() -> "قبض تلفن همراه"
                BillType.pstn.toString() -> "قبض تلفن ثابت"
                BillType.mobileHotbill.toString() -> "قبض تلفن همراه"
                BillType.pstnHotbill.toString() -> "قبض تلفن ثابت"
                else -> ""
            }
    }
