/*
 * Gson model for one gift card's details, with an optional nested action. Every field has a
 * default, so Gson can use the no-argument constructor and leaves absent fields at those defaults,
 * such as the fallback color. An explicit JSON null still overrides them.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.voucher

import com.telnorio.ewano.core.data.source.remote.apiModel.gift.GiftCardDetailActionResp
import com.google.gson.annotations.SerializedName

data class GiftCardDetailResp(
    @SerializedName("color")
    var color: String = "#CA9E67",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("type")
    var type: String = "",

    @SerializedName("limited")
    var limited: Boolean = false,

    @SerializedName("serviceCode")
    var serviceCode: String = "",

    @SerializedName("action")
    var action: GiftCardDetailActionResp? = null,


    )
