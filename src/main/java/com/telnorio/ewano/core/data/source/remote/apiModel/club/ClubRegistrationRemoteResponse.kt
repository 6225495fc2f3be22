/*
 * Gson model of a registration reply: id, voucher and serial, each declared as non-null String.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

data class ClubRegistrationRemoteResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("voucher")
    val voucher: String,
    @SerializedName("serial")
    val serial: String
)
