/*
 * Implements AuthRepository over a web service and a DataStoreHelper store. Login and refresh are
 * cold flows whose flow object gets this repository and emits into the returned Flow. The other
 * methods read or write the store directly, and getPublicKey returns whatever key
 * computeDiffieHellman last saved there.
 */
package com.telnorio.ewano.core.data.repository.auth

import kotlinx.coroutines.flow.flow

import auth.flow.LoginFlow
import auth.flow.RefreshTokenFlow

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.webService.AuthWebService
import com.telnorio.ewano.core.util.security.DiffieHellman

import kotlinx.coroutines.flow.Flow

class AuthRepositoryImpl(
    val service: AuthWebService,
    val dataStoreHelper: DataStoreHelper
) : BaseRepository(), AuthRepository {
    val TAG: String = AuthRepositoryImpl::class.java.name

    /**
     * Derives a local public key from the prime and a shared secret from the server key and the
     * prime, then stores both. It returns neither value.
     */
    internal fun computeDiffieHellman(serverPublicKey:String,prime:String){

        val localPublicKey = DiffieHellman.generatePublicKey(prime)
        val localSecret = DiffieHellman.computeSharedKey(serverPublicKey,prime)
        dataStoreHelper.saveSharedSecretKey(localSecret)
        dataStoreHelper.savePublicKey(localPublicKey)
    }

    /**
     * LoginFlow receives mobile number, verify code, device id, which is not this method's
     * parameter order, so keep that order when changing either side.
     */
    override suspend fun getTokenAndLogin(
        mobileNumber: String,
        deviceId: String,
        verifyCode: String
    ): Flow<*> =
        flow { LoginFlow(this@AuthRepositoryImpl, mobileNumber, verifyCode, deviceId).run(this) }

    override suspend fun refreshToken(): Flow<*> = flow { RefreshTokenFlow(this@AuthRepositoryImpl).run(this) }

    override fun clearAllDataFromLocal(shouldRemoveConfig : Boolean) {
        dataStoreHelper.removeAllData(shouldRemoveConfig)
    }

    override fun getPublicKey(): String {
        return dataStoreHelper.publicKey
    }

    override fun getCurrentTime(): Long {
        // A missing stored time reads as 0L.
        return dataStoreHelper.currentTime ?: 0L
    }

    override fun setCurrentTime(time: Long) {
        dataStoreHelper.setCurrentTime(time)
    }

}
