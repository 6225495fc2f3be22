/*
 * Declares device operations: server time offset, registration and device updates as flows to
 * collect, plus synchronous access to the stored device id, push token, version code and logout.
 */
package com.telnorio.ewano.core.data.repository.device

import com.telnorio.ewano.core.data.source.remote.apiModel.device.SendDeviceInfoReq
import kotlinx.coroutines.flow.Flow

interface DeviceRepository {
    suspend fun getDeltaTimeOfServer(): Pair<Long, Long>
    suspend fun getDeviceId(
        sendDeviceInfoReq: SendDeviceInfoReq,
        versionCode: Int,
        saveVersionCode: Boolean,
    ): Flow<*>

    val deviceInfoId: String
    fun getFcmToken(): String
    fun getUpdateDeviceInfo(): Boolean
    fun getAppVersionCode(): Int
    fun setAppVersionCode(versionCode: Int)

    fun logOut()

    suspend fun updateDeviceUtils(
        deviceId: String,
        deviceInfo: SendDeviceInfoReq?
    ): Flow<*>

}
