/*
 * Gson model of a commission amount and a remaining amount, both null when absent.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

data class VellarelRemoteResponse(
    @SerializedName("commissionAmount")
    val commissionAmount: Long? = null,
    @SerializedName("remainingAmount")
    val remainingAmount: Long? = null
)
