/*
 * Gson-mapped reply to confirming freeway tolls, holding one referenceId string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

data class ConfirmFreewayTollsResponse(
    @SerializedName("referenceId") val referenceId: String
)
