/*
 * Gson model for a top-up submit reply; a missing referenceId stays empty.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.topUp

import com.google.gson.annotations.SerializedName

data class TopUpSubmitRemoteResponse(
    @SerializedName("referenceId")
    var referenceId: String = "",
)
