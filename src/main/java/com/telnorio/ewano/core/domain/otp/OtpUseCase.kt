/*
 * Declares a suspending OTP request that by default also asks to save the phone number, plus a
 * nullable read of the mobile number.
 */
package com.telnorio.ewano.core.domain.otp

import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpReq
import kotlinx.coroutines.flow.Flow

interface OtpUseCase {
    suspend fun requestForOtp(
        otpRequestBody: OtpReq,
        shouldSavePhoneNumber: Boolean = true
    ): Flow<*>

    suspend fun getMobileNumber(): String?
}
