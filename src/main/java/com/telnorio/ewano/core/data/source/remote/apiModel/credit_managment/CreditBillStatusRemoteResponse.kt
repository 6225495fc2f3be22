/*
 * Response carrying one reference id, read by Gson from the JSON key referenceId.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment

import com.google.gson.annotations.SerializedName

data class CreditBillStatusRemoteResponse(
    @SerializedName("referenceId")
    val referenceId: String,
)
