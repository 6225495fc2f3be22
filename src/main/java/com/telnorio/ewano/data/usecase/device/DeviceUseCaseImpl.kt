/*
 * Hands device identity, push token, logout and device-info calls to DeviceRepository. It also
 * builds a timestamp from the server time values that the repository supplies. Only getRealTime
 * does work here: it turns those two values into a formatted local date-time string and a small
 * month/year map.
 */
package com.telnorio.ewano.data.usecase.device

import android.text.format.DateFormat
import com.telnorio.ewano.core.data.repository.device.DeviceRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.device.SendDeviceInfoReq
import com.telnorio.ewano.core.domain.device.DeviceUseCase
import java.text.ParseException
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale

class DeviceUseCaseImpl(private val deviceRepository: DeviceRepository) : DeviceUseCase {
    private val TAG = "DeviceUseCaseImpl"
    override fun getDeviceInfoId(): String {
        return deviceRepository.deviceInfoId
    }

    override fun getFcmToken(): String {
        return deviceRepository.getFcmToken()
    }

    override suspend fun updateDeviceUtils(deviceId: String, deviceInfo: SendDeviceInfoReq) =
        deviceRepository.updateDeviceUtils(deviceId, deviceInfo)

    override fun logOut() {
        deviceRepository.logOut()
    }

    override suspend fun getDeviceId(
        sendDeviceInfoReq: SendDeviceInfoReq,
        versionCode: Int,
        saveVersionCode: Boolean,
    ) =
        deviceRepository.getDeviceId(sendDeviceInfoReq, versionCode, saveVersionCode)

    override fun getUpdateDeviceInfo(): Boolean {
        return deviceRepository.getUpdateDeviceInfo()
    }

    override suspend fun getRealTime(): Pair<Map<String, String>, String> {
        val (delta, diff) = deviceRepository.getDeltaTimeOfServer()
        // The two values are added as epoch milliseconds. The calendar then renders that instant
        // in the device's default time zone.
        val timeMillis = delta + diff
        val calendar = Calendar.getInstance(Locale.getDefault())
        calendar.setTimeInMillis(timeMillis)
        val dateTimeString = DateFormat.format("yyyy-MM-dd'T'HH:mm:ss", calendar).toString()
        val pairs = LinkedHashMap<String, String>()
        try {
            // In the fixed yyyy-MM-dd pattern, indices 5 and 6 hold the two-digit month, and
            // indices 2 and 3 hold the last two digits of the year.
            val month = dateTimeString.substring(5, 7)
            pairs["month"] = month
            val year = dateTimeString.substring(2, 4)
            pairs["year"] = year
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // The map keeps insertion order, so month comes before year, and it is returned with the
        // full string.
        return pairs to dateTimeString


    }

}
