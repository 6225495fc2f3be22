/*
 * Describes one session entry that a delegate adapter can show and that Android can pass as a
 * Parcelable. The adapter tells entries apart by deviceId, and the type text decides which kind of
 * device is shown.
 */
package com.telnorio.ewano.core.data.source.entity.auth

import android.os.Parcelable

import androidx.annotation.Keep

import com.telnorio.ewano.core.util.DelegateAdapterItem

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SessionItemEntity(
    var id: String = "",
    var deviceId: String = "",
    var status: String = "",
    var title: String = "",
    var dateTime: String = "",
    var device: String = "",
    var type: String = "",
    var currentSession: Boolean = false,
) : Parcelable, DelegateAdapterItem {
    override fun content(): SessionItemEntity = this
    /**
     * Two sessions with the same deviceId count as the same adapter item.
     */
    override fun id(): String = deviceId

    fun isAppleDevice(): Boolean {
        // This match is case-sensitive, so "apple" in lower case returns false.
        return type.contains("Apple")
    }

    fun isPWA(): Boolean
    {
        // This match ignores case, so "mozilla" in lower case still counts as PWA.
        return type.contains("Mozilla", true)
    }
}
