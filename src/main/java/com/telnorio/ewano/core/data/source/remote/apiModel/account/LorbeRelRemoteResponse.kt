/*
 * Gson model whose JSON key text fills the rule property.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import com.google.gson.annotations.SerializedName

data class LorbeRelRemoteResponse(

    @SerializedName("text")
    val rule: String = ""
)
