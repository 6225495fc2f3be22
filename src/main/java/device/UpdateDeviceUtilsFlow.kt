package device

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.device.DeviceRepositoryImpl
import com.telnorio.ewano.core.data.source.remote.apiModel.device.SendDeviceInfoReq
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of `updateDeviceUtils`: sends the device's current details under its id and emits the
 * mapped answer; Loading comes first, an Error on failure (also when no details are given).
 */
class UpdateDeviceUtilsFlow(
    private val repository: DeviceRepositoryImpl,
    private val deviceId: String,
    private val deviceInfo: SendDeviceInfoReq?,
) {
    suspend fun run(collector: FlowCollector<ResponseState<*>>) {
        collector.emit(ResponseState.Loading)
        try {
            val response = repository.service.updateDeviceUtils(
                deviceId = deviceId,
                deviceInfo = requireNotNull(deviceInfo)
            )
            collector.emit(repository.responseMapper(response, response.body()?.result?.data))
        } catch (e: Exception) {
            collector.emit(ResponseState.Error<Nothing>(repository.errorMapper(e)))
        }
    }
}
