/*
 * Maps one operator-bill config entry, whose JSON "config" object is read into
 * operatorBillCoreConfig.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OperatorBillRemoteResponse(
    @SerializedName("title") val title: String = "",
    @SerializedName("status") val status: String,
    @SerializedName("badge") val badge: BadgeRemoteResponse?,
    @SerializedName("config") val operatorBillCoreConfig: OperatorBillCoreConfigRemoteResponse,
)
