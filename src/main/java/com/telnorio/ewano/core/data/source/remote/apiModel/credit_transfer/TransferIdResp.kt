/*
 * Gson maps this transfer response into an msisdn and an id, both empty strings when absent.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer

import com.google.gson.annotations.SerializedName

data class TransferIdResp(
    @SerializedName("msisdn")
    var msisdn: String = "",
    @SerializedName("id")
    var id: String = ""
)
