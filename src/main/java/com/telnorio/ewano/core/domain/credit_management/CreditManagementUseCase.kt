/*
 * Combines remote credit bill and installment calls that return Flow<*> with a synchronous local
 * read and save of a CreditEntity.
 */
package com.telnorio.ewano.core.domain.credit_management

import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditBillStatusRequest
import kotlinx.coroutines.flow.Flow

interface CreditManagementUseCase {
    suspend fun getCreditBill(): Flow<*>
    /**
     * A local read paired with saveCreditManagementData, returning a non-null CreditEntity.
     */
    fun getCreditManagementDataFromLocal(): CreditEntity
    fun saveCreditManagementData(entity: CreditEntity)
    suspend fun submitCreditBill(creditBillStatusEntity: CreditBillStatusRequest): Flow<*>

    suspend fun getInstallments(): Flow<*>
    suspend fun getMidBill(): Flow<*>
}
