/*
 * Serves device data from DataStoreHelper and wraps registration and device updates in cold flows.
 * The remote calls build RegisterDeviceFlow or UpdateDeviceUtilsFlow with this repository and call
 * run with the collector, so work starts only on collection. The synchronous getters turn absent
 * stored values into defaults: 0, false, or an empty string.
 */
package com.telnorio.ewano.core.data.repository.device

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.device.SendDeviceInfoReq
import com.telnorio.ewano.core.data.source.remote.webService.DeviceWebService
import device.RegisterDeviceFlow
import device.UpdateDeviceUtilsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Calendar

class DeviceRepositoryImpl(
    val service: DeviceWebService,
    val dataStoreHelper: DataStoreHelper
) : BaseRepository(), DeviceRepository {

    private val TAG: String? = DeviceRepositoryImpl::class.java.name

    /**
     * Pairs the current local time in milliseconds with the stored offset. With 1500 stored the
     * result is (now, 1500); with nothing stored it is (now, -1), so -1 marks a missing offset.
     */
    override suspend fun getDeltaTimeOfServer(): Pair<Long, Long> {
        val serverLocalDiffTime = dataStoreHelper.serverLocalDiffTime
        return Pair(
            Calendar.getInstance().timeInMillis,
            serverLocalDiffTime?.toLong() ?: -1L
        )
    }

    override suspend fun getDeviceId(
        sendDeviceInfoReq: SendDeviceInfoReq,
        versionCode: Int,
        saveVersionCode: Boolean,
    ): Flow<*> {
        // The constructor takes saveVersionCode before the request, so its order differs from this
        // method's parameters.
        return flow { RegisterDeviceFlow(this@DeviceRepositoryImpl, saveVersionCode, sendDeviceInfoReq, versionCode).run(this) }
    }

    /**
     * setAppVersionCode stores the number as text, so 42 is saved as "42" and read back as 42.
     */
    override fun getAppVersionCode(): Int {
        return dataStoreHelper.appVersionCode?.toInt() ?: 0
    }

    override fun setAppVersionCode(versionCode: Int) {
        dataStoreHelper.saveAppVersionCode(versionCode.toString())
    }

    override val deviceInfoId: String
        get() = dataStoreHelper.deviceInfoId.toString()

    override fun logOut() {
        dataStoreHelper.removeAllData(true)
    }

    override fun getFcmToken(): String {
        return dataStoreHelper.getFcmToken().orEmpty()
    }

    override fun getUpdateDeviceInfo(): Boolean {
        return dataStoreHelper.updateDeviceInfoBoolean ?: false
    }

    override suspend fun updateDeviceUtils(
        deviceId: String,
        deviceInfo: SendDeviceInfoReq?
    ): Flow<*> {
        return flow { UpdateDeviceUtilsFlow(this@DeviceRepositoryImpl, deviceId, deviceInfo).run(this) }
    }

}
