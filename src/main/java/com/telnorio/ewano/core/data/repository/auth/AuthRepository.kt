/*
 * Declares login and token refresh as untyped Flows, plus synchronous access to locally stored
 * data, the public key and a saved time value.
 */
package com.telnorio.ewano.core.data.repository.auth

import kotlinx.coroutines.flow.Flow

interface AuthRepository {
    suspend fun getTokenAndLogin(mobileNumber: String, deviceId: String, verifyCode: String): Flow<*>
    suspend fun refreshToken(): Flow<*>
    fun clearAllDataFromLocal(shouldRemoveConfig : Boolean)
    fun getPublicKey() : String
    fun getCurrentTime() : Long
    fun setCurrentTime(time : Long)
}
