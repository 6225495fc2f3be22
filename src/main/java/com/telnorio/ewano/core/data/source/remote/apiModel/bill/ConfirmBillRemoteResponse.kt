/*
 * Holds the reference id that Gson reads back when a bill is confirmed.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import com.google.gson.annotations.SerializedName

data class ConfirmBillRemoteResponse(
    @SerializedName("referenceId")
    var referenceId: String = ""
)
