package device

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.device.toSendDeviceEntity
import com.telnorio.ewano.core.data.repository.device.DeviceRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.device.SendDeviceInfoReq
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of `getDeviceId`: registers the device, keeps the id the server gives it (and the
 * version code when asked), then emits the mapped answer; Loading comes first, an Error on failure.
 */
class RegisterDeviceFlow(
    private val repository: DeviceRepositoryImpl,
    private val saveVersionCode: Boolean,
    private val deviceInfo: SendDeviceInfoReq,
    private val versionCode: Int,
) {
    suspend fun run(collector: FlowCollector<ResponseState<*>>) {
        collector.emit(ResponseState.Loading)
        try {
            val response = repository.service.sendDeviceUtils(deviceInfo = deviceInfo)
            val entity = response.body()?.result?.data?.toSendDeviceEntity()
            if (response.isSuccessful && entity != null) {
                repository.dataStoreHelper.saveDeviceInfoId(entity.deviceId)
                if (saveVersionCode) repository.setAppVersionCode(versionCode)
            }
            collector.emit(repository.responseMapper(response, entity))
        } catch (e: Exception) {
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
