/*
 * Gson model of one recharge type, with a code, texts and a list of integer amounts.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Each field has a default, so absent keys stay empty instead of null.
 */
@Keep
data class RechargeTypeResp(
    @SerializedName("amounts")
    var amounts: ArrayList<Int> = arrayListOf(),
    @SerializedName("code")
    var code: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("description")
    var description: String = ""
)
