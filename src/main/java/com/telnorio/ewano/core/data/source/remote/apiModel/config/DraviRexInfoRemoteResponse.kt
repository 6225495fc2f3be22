/*
 * Gson maps the nested "draviRexInfo" object of DraviRexConfigRemoteResponse, which carries only a
 * commission string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DraviRexInfoRemoteResponse(
    @SerializedName("commission")
    val commission: String
)
