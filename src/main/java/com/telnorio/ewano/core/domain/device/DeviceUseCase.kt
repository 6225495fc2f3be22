package com.telnorio.ewano.core.domain.device

import com.telnorio.ewano.core.data.source.remote.apiModel.device.SendDeviceInfoReq
import kotlinx.coroutines.flow.Flow

interface DeviceUseCase {

    /**
     * Returns the result type Flow; saveVersionCode defaults to true, so callers that omit it persist
     * versionCode.
     */
    suspend fun getDeviceId(
        sendDeviceInfoReq: SendDeviceInfoReq,
        versionCode: Int,
        saveVersionCode: Boolean = true
    ): Flow<*>

    /**
     * Suspends; yields a map of string pairs together with a separate string value.
     */
    suspend fun getRealTime(): Pair<Map<String, String>, String>

    fun getUpdateDeviceInfo(): Boolean

    /**
     * Suspending update that takes the device id and the device info separately, returning Flow.
     */
    suspend fun updateDeviceUtils(deviceId: String, deviceInfo: SendDeviceInfoReq): Flow<*>

    fun getDeviceInfoId(): String

    fun logOut()

    fun getFcmToken(): String
}
