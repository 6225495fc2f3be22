/*
 * Full banner entry from config; clubExtraData is decoded into ExtraDataResp and exposed as
 * extraData, while the other fields keep their JSON names.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BannerResp(
    @SerializedName("action")
    val action: String,
    @SerializedName("actionType")
    val actionType: String,
    @SerializedName("clubExtraData")
    val extraData: ExtraDataResp,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String
)
