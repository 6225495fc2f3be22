/*
 * Declares one suspend OTP call returning an untyped Flow, where toAuthPlate defaults to false.
 */
package com.telnorio.ewano.core.data.repository.setting

import kotlinx.coroutines.flow.Flow

interface PassAuthRepository {

    suspend fun sendOtp(
        otp: String,
        toAuthPlate: Boolean = false
    ): Flow<*>
}
