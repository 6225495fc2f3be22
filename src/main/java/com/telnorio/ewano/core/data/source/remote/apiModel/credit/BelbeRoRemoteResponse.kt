/*
 * Gson maps the JSON keys reissue, redelivery and total onto three Long fields.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class BelbeRoRemoteResponse(
    @SerializedName("reissue") val reissue: Long,
    @SerializedName("redelivery") val redelivery: Long,
    @SerializedName("total") val total: Long
)
