/*
 * Declares the authentication calls. getPublicKey and the login call suspend. refreshToken returns
 * its untyped Flow without suspending.
 */
package com.telnorio.ewano.core.domain.auth

import kotlinx.coroutines.flow.Flow

interface AuthUseCase {
    fun checkEightHoursPassed(): Boolean
    suspend fun getPublicKey(): String
    suspend fun getTokenAndLogin(
        mobileNumber: String,
        deviceId: String,
        verifyCode: String
    ): Flow<*>
    fun refreshToken(): Flow<*>
}
