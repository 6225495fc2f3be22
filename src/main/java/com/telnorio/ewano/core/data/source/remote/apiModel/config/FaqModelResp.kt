/*
 * Maps FAQ keys Q and A to title and description; every property has a default, so missing keys
 * leave empty text and false flags.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FaqModelResp(
    @SerializedName("Q")
    var title: String = "",
    @SerializedName("A")
    var description: String ="",
    var isHeader: Boolean = false,
    var isShowDescription: Boolean = false
)
