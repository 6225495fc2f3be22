/*
 * Request body for physical card issuance; Gson writes walletCardSampleIndex under the JSON key
 * walletCardSample.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.physicalCard

import com.google.gson.annotations.SerializedName

data class IssuancePhysicalCardRequest(
    @SerializedName("address")
    var address: String = "",
    @SerializedName("walletCardSample")
    var walletCardSampleIndex: String = ""
)
