/*
 * Gson model of requestCode and trackingCode; each defaults to null, so an absent JSON key leaves
 * it null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

data class ActiveCreditRemoteResponse(
    @SerializedName("requestCode")
    val requestCode: String? = null,
    @SerializedName("trackingCode")
    val trackingCode: String? = null
)
