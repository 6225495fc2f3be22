/*
 * Gson maps a JSON response carrying only an id onto this class.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty

import com.google.gson.annotations.SerializedName

data class ThirdPartyGenerationTokenRemoteResponse(
    @SerializedName("id") var id: String,
)
