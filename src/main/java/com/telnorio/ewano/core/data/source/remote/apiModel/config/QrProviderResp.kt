/*
 * Gson model of a QR provider entry.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and missing JSON keys stay
 * empty strings.
 */
@Keep
data class QrProviderResp(
    @SerializedName("bankId")
    var bankId: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("title")
    var title: String = ""
)
