/*
 * Gson model for one services-page category holding its name, its code and the service codes it
 * lists, all nullable so missing keys give null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServicesPageRemoteResponse(
    @SerializedName("category")
    val category: String?,
    @SerializedName("categoryCode")
    val categoryCode: String?,
    @SerializedName("serviceCodes")
    val serviceCodes: List<String>?,
)
