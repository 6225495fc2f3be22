/*
 * Gson model pairing the banners list with the message read from the JSON key "clubMessage".
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServicesResp(
    @SerializedName("banners")
    val banners: ArrayList<BannerResp>,
    @SerializedName("clubMessage")
    val message: MessageResp
)
