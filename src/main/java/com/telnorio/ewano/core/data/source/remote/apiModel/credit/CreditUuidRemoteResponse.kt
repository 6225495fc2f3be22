/*
 * Carries the identifier a credit response sends under the JSON key "id", exposed here as uuid.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class CreditUuidRemoteResponse(
    @SerializedName("id")
    val uuid: String
)
