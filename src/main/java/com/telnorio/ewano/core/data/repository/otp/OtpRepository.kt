/*
 * Declares an OTP request that can optionally save the phone number, plus a lookup of the stored
 * mobile number.
 */
package com.telnorio.ewano.core.data.repository.otp

import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpReq
import kotlinx.coroutines.flow.Flow

interface OtpRepository {
    suspend fun requestForOtp(otpRequestBody: OtpReq, shouldSavePhoneNumber: Boolean = true): Flow<*>

    suspend fun getMobileNumber() : String

}
