/*
 * Gson reads the single "key" string of the response into this holder.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.mpg

import com.google.gson.annotations.SerializedName

data class GetRandomKeyRemoteResponse(
    @SerializedName("key") val key: String
)
