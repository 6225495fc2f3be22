/*
 * Gson model that maps a JSON object's status field to one string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class StatusRemoteResponse(
    @SerializedName("status")
    var status: String = ""
)
