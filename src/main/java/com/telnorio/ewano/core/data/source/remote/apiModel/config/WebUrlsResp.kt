/*
 * Holds one web address, read from the JSON key "bamazoodUrl" into the mutable fruitMarketPage.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WebUrlsResp(
    @SerializedName("bamazoodUrl")
    var fruitMarketPage: String=""

)
