/*
 * Gson model holding only a service code, declared as a non-null string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

data class ClubsRemoteResponse(
    @SerializedName("serviceCode")
    val serviceCode: String,

)
