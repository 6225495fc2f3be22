/*
 * Gson decodes a comment creator's name and msisdn into this class.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

/**
 * The keys firstName and lastName map to the lower-case properties firstname and lastname.
 */
data class CreatorInfoRemoteResponse(
    @SerializedName("firstName")
    val firstname: String,
    @SerializedName("lastName")
    val lastname: String,
    @SerializedName("msisdn")
    val msisdn: String
)
