/*
 * Gson model holding one image URL; @Keep protects it from shrinking.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AcceptorResp(
    @SerializedName("imageUrl")
    var imageUrl: String,
)
