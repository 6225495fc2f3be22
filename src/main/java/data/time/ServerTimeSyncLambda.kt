/*
 * Fetches the server time and emits Loading, then whatever responseMapper builds from the
 * response. Only on a successful HTTP status does it first store the server-minus-device epoch
 * difference, the converted date and time, and the ts value. The mapped response is emitted in
 * both cases, and exceptions are printed and turned into Error.
 */
package data.time

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.device.toServerTime
import com.telnorio.ewano.core.data.repository.time.TimeRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.device.ServerTimeEntity
import kotlinx.coroutines.flow.FlowCollector
import java.util.Calendar

suspend fun FlowCollector<ResponseState<Any?>>.serverTimeSync(repository: TimeRepositoryImpl) {
    try {
        emit(ResponseState.Loading)
        val result = repository.timeWebService.getServerTime()
        val isSuccessful = result.raw().isSuccessful
        val timeResp = result.body()?.result?.data
        if (isSuccessful){
            // When timeResp is null, the let yields null and the stored string is "null".
            // Otherwise, for example, epoch 1500 ms ahead of the device stores "1500".
            repository.dataStoreHelper.saveServerLocalDiffTime((timeResp?.let { it.epoch - Calendar.getInstance().timeInMillis }).toString())
            repository.dataStoreHelper.saveDateAndTime(timeResp?.toServerTime() ?: ServerTimeEntity() )
            val ts = timeResp?.ts
            repository.saveAllTimes(ts)
        }
        val data = timeResp?.toServerTime()
        val response = repository.responseMapper(result, data)
        emit(response)
    } catch (ex: Exception) {
        ex.printStackTrace()
        emit(ResponseState.Error(repository.errorMapper(ex)))
    }
}
