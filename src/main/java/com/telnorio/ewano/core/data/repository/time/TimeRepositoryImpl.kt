package com.telnorio.ewano.core.data.repository.time

import kotlinx.coroutines.flow.flow
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.device.AllTimeEntity
import com.telnorio.ewano.core.data.source.remote.webService.TimeWebService
import com.telnorio.ewano.core.util.castPersianNumbersToEnglishNumbers
import kotlinx.coroutines.flow.Flow
import data.time.allTimeSync
import data.time.serverTimeSync
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects

class TimeRepositoryImpl(
    @JvmField val dataStoreHelper: DataStoreHelper,
    @JvmField val timeWebService: TimeWebService
) : BaseRepository(), TimeRepository {

    @JvmField
    val TAG = "TimeRepository"

    /**
     * Gets all time data from DataStore.
     *
     * @return AllTimeEntity containing server time, current time, and delta time.
     */
    fun getAllTimeFromDS(): AllTimeEntity {
        val timeData = dataStoreHelper.lastAllTime
        return timeData
    }

    /**
     * Converts milliseconds to a formatted date string.
     *
     * @param milliSeconds The time in milliseconds.
     * @param dateFormat The format to be used (default: "yyyy-MM-dd'T'HH:mm:ss").
     * @return Formatted date string.
     */
    fun getDate(
        milliSeconds: Long,
        dateFormat: String = "yyyy-MM-dd'T'HH:mm:ss"
    ): String {
        val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds

        val formattedDate = formatter.format(calendar.time)
        return formattedDate.castPersianNumbersToEnglishNumbers()
    }

    /**
     * Positive when the server is ahead of the device. Parsing a freshly formatted time drops the
     * milliseconds, so this is always a whole number of seconds.
     */
    fun getDeltaTimeInMilliseconds(serverTime: String): String {
        return try {
            val currentTime = Calendar.getInstance().time
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

            // Format current time so it parses with the same pattern as the server time
            val formattedCurrentTime = dateFormat.format(currentTime)

            val serverDate: Date? = dateFormat.parse(serverTime)
            val currentDate: Date? = dateFormat.parse(formattedCurrentTime)

            // Calculate and return delta in milliseconds
            val deltaTimeInMillis = (serverDate?.time ?: 0L) - (currentDate?.time ?: 0L)
            deltaTimeInMillis.toString()
        } catch (e: Exception) {
            "0" // Return "0" in case of error
        }
    }

    /**
     * Gets formatted time data.
     */
    fun getTimeEntity(
        ts: String?,
        current: Long,
        delta: String,
        formatter: SimpleDateFormat
    ): AllTimeEntity {
        // A null server time is stored as an empty string.
        val finalServerTime = ts ?: ""

        // The formatter is supplied by the caller, so its pattern and locale decide the
        // device-time format here.
        val timeFormatted = formatter.format(Date(current))
        val timeEnglish = timeFormatted.castPersianNumbersToEnglishNumbers()
        return AllTimeEntity(finalServerTime, timeEnglish, delta)
    }

    /**
     * Saves the time data to the data store.
     *
     * @param ts The server time in a string format.
     */
    fun saveAllTimes(
        ts: String?,
    ) {
        // currentTime is stored as raw epoch millis here, not as a formatted date like the other
        // save paths write, so readers must handle both forms.
        val currentTime = Calendar.getInstance()
        val currentTimeForStore = currentTime.timeInMillis.toString()

        // A null ts becomes "", which cannot be parsed, so the stored delta is "0".
        val timeDelta = getDeltaTimeInMilliseconds(ts ?: "")

        // Store AllTimeEntity
        val timeData = AllTimeEntity(
            serverTime = ts ?: "",
            localTime = currentTimeForStore,
            diffTime = timeDelta
        )
        dataStoreHelper.saveLastAllTime(timeData)
    }

    /**
     * Converts a timestamp to milliseconds.
     */
    fun convertTimeStampToMilliseconds(timeStamp: Long): Long {
        // Setting and then reading back the millis gives the same value, so the input is returned
        // unchanged.
        val tsTimer = Calendar.getInstance()
        tsTimer.timeInMillis = timeStamp
        return tsTimer.timeInMillis // Return the millisecond equivalent
    }

    override fun updateLastServerTime(entity: AllTimeEntity) {
        // The string result is thrown away, so this line has no effect on what gets saved.
        Objects.toString(entity)
        dataStoreHelper.saveLastAllTime(entity)
    }

    override suspend fun getTime(forceCall: Boolean): Flow<*> =
        flow<ResponseState<Any?>> { allTimeSync(this@TimeRepositoryImpl, forceCall) }


    override fun getLastSTime(): String {
        // Returns an empty string when the last save had no server time (see saveAllTimes).
        return dataStoreHelper.lastAllTime.serverTime
    }


    override fun saveTimeForFirstTime(serverTime: String) {
        val currentTime = Calendar.getInstance().timeInMillis

        // Calculate delta in milliseconds
        val deltaTimeMillis: String = getDeltaTimeInMilliseconds(serverTime)

        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        // This uses the formatted value, with Persian digits converted to ASCII.
        val currentTimeFormatted = dateFormat.format(currentTime)
        val currentTimeEnglish = currentTimeFormatted.castPersianNumbersToEnglishNumbers()

        // Store AllTimeEntity
        val currentTimeFormatted2 = dateFormat.format(Date(currentTime))
        val timeData = AllTimeEntity(
            serverTime = serverTime,
            localTime = currentTimeEnglish,
            diffTime = deltaTimeMillis
        )
        dataStoreHelper.saveLastAllTime(timeData)
    }

    /**
     * Reads straight from the store and makes no network call.
     */
    override fun getSavedTime(): Flow<*> =
        dataStoreHelper.getDateAndTime()

    override suspend fun getServerTime(): Flow<*> = flow<ResponseState<Any?>> { serverTimeSync(this@TimeRepositoryImpl) }
}
