/*
 * Gson model whose only field reads the JSON "status" key as text.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.profile

import com.google.gson.annotations.SerializedName

data class ProfileCreditOtpDetailsRemoteResponse(
    @SerializedName("status")
    val status: String = ""
)
