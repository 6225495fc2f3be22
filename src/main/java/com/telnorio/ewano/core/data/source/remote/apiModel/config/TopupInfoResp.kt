/*
 * Holds one top-up info entry, whose JSON key mno fills operatorId.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a no-argument constructor exists and absent keys keep those
 * defaults.
 */
@Keep
data class TopupInfoResp(
    @SerializedName("imageUrl")
    var imageUrl: String = "",
    @SerializedName("mno")
    var operatorId: String = "",
    @SerializedName("rechargeTypeResps")
    var rechargeTypeResps: ArrayList<RechargeTypeResp> = arrayListOf(),
    @SerializedName("status")
    var status: String = "",
    @SerializedName("title")
    var title: String = ""
)
