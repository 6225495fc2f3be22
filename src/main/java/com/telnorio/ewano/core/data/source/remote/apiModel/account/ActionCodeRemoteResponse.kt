package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

/**
 * The action code of a banner; mapped by toActionCodeRemoteEntity.
 */
data class ActionCodeRemoteResponse(
    @SerializedName("code")
    val code: String?
)
