/*
 * Sends an OTP through PassAuthRepository. sendPlateOtp makes the same call with the extra flag
 * set to true, while sendOtp leaves it at the repository default.
 */
package com.telnorio.ewano.data.usecase.setting

import com.telnorio.ewano.core.data.repository.setting.PassAuthRepository
import com.telnorio.ewano.core.domain.setting.PassAuthUseCase

class PassAuthUseCaseImpl(val repository: PassAuthRepository) : PassAuthUseCase {
    override suspend fun sendOtp(otp: String) =
        repository.sendOtp(otp)

    override suspend fun sendPlateOtp(otp: String) =
        repository.sendOtp(otp, true)
}
