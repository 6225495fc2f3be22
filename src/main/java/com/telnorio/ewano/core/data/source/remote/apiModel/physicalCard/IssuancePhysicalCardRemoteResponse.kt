/*
 * Gson-mapped reply to an issuance call, carrying only the issued record's id and pan.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.physicalCard

import com.google.gson.annotations.SerializedName

data class IssuancePhysicalCardRemoteResponse(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("pan")
    var pan: String = ""
)
