/*
 * Parsed confirm response carrying only the referenceId string Gson reads from JSON.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.mpg

import com.google.gson.annotations.SerializedName

data class PaymentConfirmRemoteResponse(
    @SerializedName("referenceId")
    var referenceId: String = ""
)
