/*
 * Emits a time-sync result through the flow collector: Loading first, then a Success carrying an
 * AllTimeEntity, or an Error. It parses the stored server time and compares it with the device
 * clock. If the two are within five minutes and force is false, it rebuilds the entity from the
 * cached diffTime without any network call. Otherwise it requests the server time, derives a
 * client offset, stores the resulting entity and emits it. A non-successful response yields an
 * entity stamped with local time and offset "0", and exceptions in the request path become Error
 * through errorMapper.
 */
package data.time

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.time.TimeRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.device.AllTimeEntity
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

suspend fun FlowCollector<ResponseState<Any?>>.allTimeSync(
    repository: TimeRepositoryImpl,
    force: Boolean,
) {
    emit(ResponseState.Loading)
    val allTimeSet = repository.getAllTimeFromDS()
    var timeDiff: Long? = -1
    val timeInMin: Long
    val timeNow = Calendar.getInstance().timeInMillis
    val lang = Locale.getDefault()
    val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", lang)
    // No time zone is set on the formatter, so the text is read in the device's default zone.
    val timeInServerString = utcFormat.parse(allTimeSet.serverTime)
    val timeInServer = timeInServerString?.time ?: 0L

    // The absolute value treats a server clock ahead of or behind the device the same way. For
    // example, 7 minutes either way gives 420000 ms, which becomes 7 and fails the check below.
    val timeInMilli = Math.abs(timeNow - timeInServer)
    timeDiff = timeInMilli
    // Integer division truncates, so a gap of 5 min 59 s gives 5 and still counts as close enough.
    timeInMin = timeDiff?.div(60000) ?: 0L
    val delay = timeInMin <= 5
    repository.TAG
    if (delay && !force) {
        repository.TAG
        val diffTime = repository.dataStoreHelper.lastAllTime.diffTime
        // The cached offset in milliseconds is added to the device time to estimate the current
        // server time.
        val time = diffTime.toLong() + timeNow
        val serverDate = repository.getDate(time).toString()
        val entity = AllTimeEntity(serverDate, serverDate, diffTime)
        repository.updateLastServerTime(entity)
        repository.TAG
        entity.toString()
        emit(ResponseState.Success(entity))
    } else {
        repository.TAG
        try {
            val result = repository.timeWebService.getServerTime()
            // This checks the HTTP status of the raw response, not the content of the body.
            if (result.raw().isSuccessful) {
                // A missing ts falls back to an empty string before the offset is computed.
                val serverTS = result.body()?.result?.data?.ts ?: ""
                val clientOffsetTime = repository.getDeltaTimeInMilliseconds(serverTS)
                repository.TAG
                val timeResp = result.body()?.result?.data
                val timeEntity = repository.getTimeEntity( timeResp?.ts,
                   current =  timeNow,
                    clientOffsetTime ,
                    utcFormat,
                )
                repository.updateLastServerTime(timeEntity)
                emit(ResponseState.Success(timeEntity))
            } else {
                // This fallback uses the device clock in the same pattern with a zero offset and
                // is not persisted.
                val serverDate = utcFormat.format(Date(timeNow))
                val entity = AllTimeEntity(serverDate, serverDate, "0")
                emit(ResponseState.Success(entity))
            }
        }catch (ex: Exception){
            val exception = repository.errorMapper(ex)
            emit(ResponseState.Error(exception))
        }
    }
}
