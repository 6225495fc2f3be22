/*
 * Gson model of a passport inquiry reply; every field is a mutable string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

/**
 * Only requestStatus, requestDate and lastStatus are nullable, so they may be absent or null in
 * the reply.
 */
data class PassportConfirmedRemoteResponse(

    @SerializedName("id") var id: String,
    @SerializedName("commissionAmount") var commissionAmount: String,
    @SerializedName("passportExistance") var passportExistance: String,
    @SerializedName("passportRequest") var passportRequest: String,
    @SerializedName("requestStatus") var requestStatus: String?,
    @SerializedName("requestDate") var requestDate: String?,
    @SerializedName("lastStatus") var lastStatus: String?


)
