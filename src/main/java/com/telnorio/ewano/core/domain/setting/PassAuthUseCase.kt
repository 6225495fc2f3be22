/*
 * Declares two suspend OTP submissions, a general one and a plate one, each returning Flow<*>.
 */
package com.telnorio.ewano.core.domain.setting

import kotlinx.coroutines.flow.Flow

interface PassAuthUseCase {

    suspend fun sendOtp(otp: String): Flow<*>

    suspend fun sendPlateOtp(otp: String): Flow<*>
}
