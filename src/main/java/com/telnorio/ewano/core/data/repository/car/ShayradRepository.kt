/*
 * Contract for three services that share the same three steps: an inquiry by id, a submit with a
 * ShayradSubmitRequestBody, and a confirm by id with the balances used. Each step returns an
 * untyped flow. The services are passport, driving license and active plate.
 */
package com.telnorio.ewano.core.data.repository.car

import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import kotlinx.coroutines.flow.Flow

interface ShayradRepository {
    suspend fun inquiryPassport(id: String): Flow<*>
    suspend fun submitPassport(body: ShayradSubmitRequestBody): Flow<*>
    suspend fun confirmPassport(id: String, paymentConfirmUsedBalances: PaymentConfirmUsedBalances): Flow<*>

    suspend fun inquiryDrivingLicense(id: String): Flow<*>
    suspend fun submitDrivingLicense(body: ShayradSubmitRequestBody): Flow<*>
    /**
     * This is the only confirm step that also takes a mobile number.
     */
    suspend fun confirmDrivingLicense(id: String, paymentConfirmUsedBalances: PaymentConfirmUsedBalances, mobileNumber: String): Flow<*>

    suspend fun inquiryActivePlate(id: String): Flow<*>
    suspend fun submitActivePlate(body: ShayradSubmitRequestBody): Flow<*>
    suspend fun confirmActivePlate(id: String, paymentConfirmUsedBalances: PaymentConfirmUsedBalances): Flow<*>
}
