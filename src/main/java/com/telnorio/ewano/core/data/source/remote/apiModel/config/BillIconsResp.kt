/*
 * Describes one bill icon entry from the config JSON, with a bill type code, a title and an icon
 * URL.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BillIconsResp(
    @SerializedName("code") var billTypeId: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("url") var iconUrl: String = ""
)
