/*
 * Groups the top-level config payload that Gson parses into configuration, pages, banners, the
 * banks list and prileRa, each as its own response type.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Key "configuration" fills configurationRemoteResponse. The other keys match their field names.
 */
@Keep
data class NewConfigRemoteResponse(

    @SerializedName("configuration")
    val configurationRemoteResponse: ConfigurationRemoteResponse,

    @SerializedName("pages")
    val pages: PageRemoteResponse,

    @SerializedName("banners")
    val banners: BannerRemoteResponse,

    @SerializedName("banks")
    val banks: List<BankRemoteResponse>,

    @SerializedName("prileRa")
    val prileRa: PrileRaRemoteResponse

)
