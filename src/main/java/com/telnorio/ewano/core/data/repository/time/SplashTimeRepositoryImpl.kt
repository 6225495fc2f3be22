package com.telnorio.ewano.core.data.repository.time

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.device.AllTimeEntity
import com.telnorio.ewano.core.util.castPersianNumbersToEnglishNumbers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SplashTimeRepositoryImpl(
    private val dataStoreHelper: DataStoreHelper
) : BaseRepository(), SplashTimeRepository {

    private val TAG = "SplashTimeRepositoryImpl"

    override fun saveTime(serverTime: String) {
        // One clock reading is used both for the stored device time and for the fallback server
        // time, so the two always match.
        val currentTime = Calendar.getInstance().timeInMillis

        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val currentTimeFormatted = dateFormat.format(currentTime)
        // The default locale may print Persian digits, so they are turned into ASCII digits before
        // storing.
        val currentTimeEnglish = currentTimeFormatted.castPersianNumbersToEnglishNumbers()

        // An empty or badly formatted serverTime gives "0" here, since the parse throws and the
        // catch supplies the value.
        val deltaTimeMillis: String = getDeltaTimeInMilliseconds(serverTime)

        var age = serverTime
        // When no server time is given, the device time is stored in its place, so serverTime is
        // never saved empty.
        if (serverTime.isEmpty()) {
            // This value is not passed through digit conversion, so under a Persian locale it may
            // hold Persian digits.
            val currentTimeFormatted = dateFormat.format(Date(currentTime))
            age = currentTimeFormatted
        }

        // Store AllTimeEntity
        val timeData = AllTimeEntity(
            serverTime = age,
            localTime = currentTimeEnglish,
            diffTime = deltaTimeMillis
        )
        dataStoreHelper.saveLastAllTime(timeData)
    }

    /**
     * Calculates the difference (delta) between the server time and the device's current time in milliseconds.
     *
     * @param serverTime A time string from the server.
     * @return The delta between the server time and the current time in milliseconds as a string.
     */
    private fun getDeltaTimeInMilliseconds(serverTime: String): String {
        // The pattern has no zone, so both values are read in the device zone. Seconds are the
        // finest unit, so the delta is a multiple of 1000, for example server 10:00:05 against
        // device 10:00:00 gives "5000".
        return try {
            val currentTime = Calendar.getInstance().time
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

            // Format current time so it parses with the same pattern as the server time
            val formattedCurrentTime = dateFormat.format(currentTime)

            // parse throws on text that does not match, which lands in the catch and yields "0".
            val serverDate: Date? = dateFormat.parse(serverTime)
            val currentDate: Date? = dateFormat.parse(formattedCurrentTime)

            // Calculate and return delta in milliseconds
            val deltaTimeInMillis = (serverDate?.time ?: 0L) - (currentDate?.time ?: 0L)
            deltaTimeInMillis.toString()
        } catch (e: Exception) {
            "0" // Return "0" in case of error
        }
    }
}
