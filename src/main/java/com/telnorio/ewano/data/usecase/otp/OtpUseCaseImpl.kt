/*
 * Passes OTP work straight to the OTP repository: it reads the stored mobile number from it and
 * forwards OTP requests, along with the flag that says whether the phone number should be saved.
 */
package com.telnorio.ewano.data.usecase.otp

import com.telnorio.ewano.core.data.repository.otp.OtpRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpReq
import com.telnorio.ewano.core.domain.otp.OtpUseCase
import com.telnorio.ewano.data.usecase.session.SessionUseCaseImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class OtpUseCaseImpl(
    val otpRepository: OtpRepository
) : OtpUseCase {

    private val TAG = SessionUseCaseImpl::class.java.name


    override suspend fun getMobileNumber(): String =
        otpRepository.getMobileNumber()


    override suspend fun requestForOtp(otpRequestBody: OtpReq, shouldSavePhoneNumber: Boolean): Flow<Any?> {
        // Building a new flow defers the repository call until the result is collected, and each
        // new collection issues the request again; every emission is passed on unchanged.
        return flow {
            emitAll(otpRepository.requestForOtp(otpRequestBody, shouldSavePhoneNumber))
        }

    }


}
