/*
 * Maps a session from JSON, renaming several keys, and derives a Persian date and time plus device
 * checks from the stored strings.
 */
package com.sky.apps.data.apiDataModel.more

import com.google.gson.annotations.SerializedName
import com.telnorio.ewano.core.util.calendar.convertGregorianDateTimeToPersianDateAndTime

data class SessionItem(
    @SerializedName("id") var id: String = "",
    @SerializedName("deviceId") var deviceId: String = "",
    @SerializedName("status") var status: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("createdts") var dateTime: String = "",
    @SerializedName("model") var device: String = "",
    @SerializedName("manufacturer") var type: String = "",
    @SerializedName("current") var currentSession: Boolean = false
) {
    /**
     * Recomputed on every read from dateTime; takes the pair's first element, while persianTime
     * takes the second.
     */
    val persianDate: String
        get() {
            return convertGregorianDateTimeToPersianDateAndTime(this.dateTime).first
        }

    val persianTime: String
        get() {
            return convertGregorianDateTimeToPersianDateAndTime(this.dateTime).second
        }

    /**
     * Case-sensitive match anywhere in type; isPWA instead needs a case-insensitive prefix, so
     * "mozilla/5.0" passes.
     */
    fun isAppleDevice() = this.type.contains("Apple")
    fun isPWA() = this.type.startsWith("Mozilla", true)
}
