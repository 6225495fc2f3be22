/*
 * Covers driving licence, passport and active plate services, each through the same inquiry,
 * submit and confirm calls. Every submit shares ShayradSubmitRequestBody, and every confirm takes
 * the id plus the balances used.
 */
package com.telnorio.ewano.core.domain.car

import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances

import kotlinx.coroutines.flow.Flow

interface ShayradUseCase {
    suspend fun inquiryDrivingLicense(id: String): Flow<*>
    suspend fun inquiryPassport(id: String): Flow<*>
    suspend fun inquiryActivePlate(id: String): Flow<*>

    suspend fun submitDrivingLicense(body: ShayradSubmitRequestBody): Flow<*>
    suspend fun submitPassport(body: ShayradSubmitRequestBody): Flow<*>
    suspend fun submitActivePlate(body: ShayradSubmitRequestBody): Flow<*>

    /**
     * The only confirm that also takes a mobile number; the passport and active-plate confirms
     * have no such parameter.
     */
    suspend fun confirmDrivingLicense(
        id: String,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances,
        mobileNumber: String
    ): Flow<*>

    suspend fun confirmPassport(
        id: String,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances
    ): Flow<*>

    suspend fun confirmActivePlate(
        id: String,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances
    ): Flow<*>
}
