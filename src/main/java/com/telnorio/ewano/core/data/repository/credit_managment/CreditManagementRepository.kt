/*
 * Declares the credit-management operations: five suspend calls that return untyped flows for
 * bills, installments and bill submission, and two plain calls that read or store a CreditEntity
 * locally.
 */
package com.telnorio.ewano.core.data.repository.credit_managment

import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment.CreditBillStatusRequest
import kotlinx.coroutines.flow.Flow

interface CreditManagementRepository {
    suspend fun getBill(): Flow<*>
    suspend fun getMidBill(): Flow<*>
    suspend fun getInstallments(): Flow<*>
    suspend fun getPrileRaBill(id: String, order: String): Flow<*>
    suspend fun submitCreditBill(creditBillStatusRequest: CreditBillStatusRequest): Flow<*>
    fun getCreditManagementDataFromLocal(): CreditEntity
    fun saveCreditManagementData(entity: CreditEntity)
}
