/*
 * Carries a session's id, key and prime as nullable strings, each defaulting to empty when absent.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.auth

import com.google.gson.annotations.SerializedName

data class SessionResp(
    @SerializedName("id") var id: String? = "",
    @SerializedName("key") var key: String? = "",
    @SerializedName("prime") var prime: String? = ""
)
