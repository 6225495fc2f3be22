/*
 * Gson-mapped inquiry result carrying only a transaction status string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex

import com.google.gson.annotations.SerializedName

data class InquiryGalnoDexRemoteResponse(
    @SerializedName("status")
    val status: String,
) {
    /**
     * Exact, case-sensitive match: "COMPLETED" gives true, "completed" gives false.
     */
    fun isTransactionDone(): Boolean {
        status == "COMPLETED"
        return status == "COMPLETED"
    }
}
