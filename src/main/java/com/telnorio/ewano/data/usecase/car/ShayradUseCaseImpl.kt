/*
 * Thin pass-through from the domain interface to ShayradRepository for three record kinds: active
 * plate, driving license and passport. Each kind has the same inquiry, confirm and submit calls,
 * taking an id, an id plus the balances used for payment, and a request body respectively. No
 * state, mapping or local saving happens here; every returned flow is the repository's own.
 */
package com.telnorio.ewano.data.usecase.car

import com.telnorio.ewano.core.data.repository.car.ShayradRepository
import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.domain.car.ShayradUseCase
import kotlinx.coroutines.flow.Flow

class ShayradUseCaseImpl(
    private val shayradRepository: ShayradRepository
): ShayradUseCase {
    override suspend fun inquiryActivePlate(id: String): Flow<*> {
        return shayradRepository.inquiryActivePlate(id)
    }

    /**
     * Confirm pairs the id with the balances applied to the payment.
     */
    override suspend fun confirmActivePlate(id: String, paymentConfirmUsedBalances: PaymentConfirmUsedBalances): Flow<*> {
        return shayradRepository.confirmActivePlate(id, paymentConfirmUsedBalances)
    }

    override suspend fun submitActivePlate(body: ShayradSubmitRequestBody): Flow<*> {
        return shayradRepository.submitActivePlate(body)
    }

    override suspend fun inquiryDrivingLicense(id: String): Flow<*> {
        return shayradRepository.inquiryDrivingLicense(id)
    }

    /**
     * The only confirm call that also forwards a mobile number.
     */
    override suspend fun confirmDrivingLicense(
        id: String,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances,
        mobileNumber: String
    ): Flow<*> {
        return shayradRepository.confirmDrivingLicense(id, paymentConfirmUsedBalances, mobileNumber)
    }

    override suspend fun submitDrivingLicense(body: ShayradSubmitRequestBody): Flow<*> {
        return shayradRepository.submitDrivingLicense(body)
    }

    override suspend fun inquiryPassport(id: String): Flow<*> {
        return shayradRepository.inquiryPassport(id)
    }

    override suspend fun confirmPassport(
        id: String,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances
    ): Flow<*> {
        return shayradRepository.confirmPassport(id, paymentConfirmUsedBalances)
    }

    override suspend fun submitPassport(body: ShayradSubmitRequestBody): Flow<*> {
        return shayradRepository.submitPassport(body)
    }
}
