/*
 * Gson model of the QR scanner entry; the JSON key config maps to qrScannerCoreConfig.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson can leave an absent non-null field null.
 */
@Keep
data class QrScannerRemoteResponse(
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: String,
    @SerializedName("badge") val badge: BadgeRemoteResponse?,
    @SerializedName("config") val qrScannerCoreConfig: QrScannerCoreConfigRemoteResponse,
)
