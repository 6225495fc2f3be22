/*
 * Gson model holding the JSON "profileData" string as a var, so it can be reassigned after
 * parsing.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.profile

import com.google.gson.annotations.SerializedName

data class ProfileEncryptedRemoteResponse(
    @SerializedName("profileData")
    var profileData: String = ""
)
