/*
 * Request body with an amount that defaults to zero, a required callbackUrl and optional tags.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.ipg

import com.google.gson.annotations.SerializedName

data class SubmitIpgRequest(
    @SerializedName("amount")
    val amount: Long = 0,

    @SerializedName("callbackUrl")
    val callbackUrl: String,

    @SerializedName("tags")
    var tags: String? = null,
)
