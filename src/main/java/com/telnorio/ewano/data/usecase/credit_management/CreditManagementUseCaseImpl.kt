/*
 * Passes each call straight to CreditManagementRepository, returning its result unchanged, with no
 * caching, error wrapping or state of its own. The suspend methods fetch the bill, the mid-period
 * bill and the installments, and submit a bill status. The local get and save calls go through
 * without suspending, so their threading is up to the repository.
 */
package com.telnorio.ewano.data.usecase.credit_management

import com.telnorio.ewano.core.data.repository.credit_managment.CreditManagementRepository
import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditBillStatusRequest
import com.telnorio.ewano.core.domain.credit_management.CreditManagementUseCase

class CreditManagementUseCaseImpl(private val repository: CreditManagementRepository) :
    CreditManagementUseCase {
    override suspend fun getCreditBill() = repository.getBill()


    override suspend fun getMidBill() = repository.getMidBill()

    override suspend fun getInstallments() = repository.getInstallments()


    override fun getCreditManagementDataFromLocal() =
        repository.getCreditManagementDataFromLocal()

    override fun saveCreditManagementData(entity: CreditEntity) =
        repository.saveCreditManagementData(entity)

    override suspend fun submitCreditBill(creditBillStatusEntity: CreditBillStatusRequest) =
        repository.submitCreditBill(creditBillStatusEntity)

    private val TAG = "CreditManagementUseCase"

}
