/*
 * Bank config entry read by Gson; every field defaults to empty, so a key missing from the JSON
 * leaves an empty value, not null.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BankInfoResp(
    @SerializedName("bankId")
    var bankId: String = "",
    @SerializedName("panlist")
    var cardNumberPrefixList: ArrayList<String> = ArrayList(),
    @SerializedName("title")
    var title: String = "",
    @SerializedName("imageUrl")
    var url: String = "",
)
