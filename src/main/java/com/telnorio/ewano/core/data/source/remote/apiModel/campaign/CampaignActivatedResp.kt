/*
 * Gson model of an activated campaign's id and message, both non-null, kept through shrinking by
 * @Keep.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.campaign

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CampaignActivatedResp(
    @SerializedName("id")
    val id: String,
    @SerializedName("message")
    val message: String
)
