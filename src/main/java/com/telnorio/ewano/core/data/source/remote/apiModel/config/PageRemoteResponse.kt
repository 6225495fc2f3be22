/*
 * Gson-parsed page config grouping services, home, shop banners and an optional more section.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only more is declared nullable, yet under Gson a missing home or list key still yields null at
 * runtime.
 */
@Keep
data class PageRemoteResponse(
    @SerializedName("services")
    val services: List<PageServicesRemoteResponse>,
    @SerializedName("home")
    val home: PageHomeRemoteResponse,
    @SerializedName("shop")
    val shop: List<ShopBannerRemoteResponse>,
    @SerializedName("more")
    val more: MoreRemoteResponse?
)
