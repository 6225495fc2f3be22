/*
 * Gson-mapped reply to an active plate inquiry; plates nests one PlateRemoteResponse per plate,
 * and createdts is the only field typed nullable.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

data class ActivePlateInquiryRemoteResponse(
    @SerializedName("id")
    var id: String,

    @SerializedName("createdts")
    var createdts: String?,

    @SerializedName("commissionAmount")
    var commissionAmount: Int,

    @SerializedName("nationalCode")
    var nationalCode: String,

    @SerializedName("plates")
    var plates: List<PlateRemoteResponse>,


    )
