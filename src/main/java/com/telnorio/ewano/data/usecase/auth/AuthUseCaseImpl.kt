/*
 * Delegates login, public-key and token-refresh calls to the auth repository, and tracks an
 * eight-hour window from a stored timestamp.
 */
package com.telnorio.ewano.data.usecase.auth

import auth.RefreshTokenCollector
import com.telnorio.ewano.core.data.repository.auth.AuthRepository
import com.telnorio.ewano.core.domain.auth.AuthUseCase
import com.telnorio.ewano.core.domain.session.SessionUseCase

import kotlinx.coroutines.flow.flow

class AuthUseCaseImpl(
    val authRepository: AuthRepository,
    private val sessionUseCase: SessionUseCase
) : AuthUseCase {

    private val TAG: String = AuthUseCaseImpl::class.java.name

    /**
     * Compares now with the stored time. Once more than eight hours have passed, it moves the
     * stored time to now and returns true, so the next call starts a fresh window. Example: stored
     * 0 and now 30,000,000 ms gives true and stores 30,000,000.
     */
    override fun checkEightHoursPassed(): Boolean {
        val currentTime = authRepository.getCurrentTime()
        System.currentTimeMillis()
        if (System.currentTimeMillis() - currentTime > EIGHT_HOUR) {
            authRepository.setCurrentTime(System.currentTimeMillis())
        }
        return System.currentTimeMillis() - currentTime > EIGHT_HOUR
    }

    override suspend fun getPublicKey(): String {
        return authRepository.getPublicKey()
    }

    override suspend fun getTokenAndLogin(
        mobileNumber: String,
        deviceId: String,
        verifyCode: String
    ) = authRepository.getTokenAndLogin(mobileNumber, deviceId, verifyCode)

    /**
     * The repository's refresh-token states, handed on as they come.
     */
    override fun refreshToken() = flow<Any?> {
        RefreshTokenCollector(this@AuthUseCaseImpl)(this)
    }

    companion object {
        /**
         * Eight hours in milliseconds: 8 × 60 × 60 × 1000.
         */
        const val EIGHT_HOUR = 28_800_000
    }
}
