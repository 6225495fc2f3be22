/*
 * Gson reads the sum key of a donation total response into a 64-bit Long.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

data class DonationSumRemoteResponse(
    @SerializedName("sum")
    val sum: Long
)
