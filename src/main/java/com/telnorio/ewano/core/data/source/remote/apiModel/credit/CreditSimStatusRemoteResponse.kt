/*
 * Carries one credit SIM status string, read by Gson from the JSON "status" field.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class CreditSimStatusRemoteResponse(
    @SerializedName("status")
    val status: String
)
