/*
 * Holds one price entry of a product item as Gson maps it to and from JSON, using the key in each
 * SerializedName annotation, which sits on the backing field.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so any key missing from the response leaves that
 * property null and readers must handle it; the time fields stay raw strings and are never parsed
 * here.
 */
data class PriceResp(

    @field:SerializedName("id")
    var id: String? = null,

    @field:SerializedName("amount")
    var amount: Double? = null,

    @field:SerializedName("displayAmount")
    var displayAmount: Double? = null,

    @field:SerializedName("productItemId")
    var productItemId: String? = null,

    @field:SerializedName("productId")
    var productId: String? = null,

    @field:SerializedName("categoryId")
    var categoryId: String? = null,

    @field:SerializedName("taxIncluded")
    var taxIncluded: Boolean? = null,

    @field:SerializedName("status")
    var status: String? = null,

    @field:SerializedName("effectiveTime")
    var effectiveTime: String? = null,

    @field:SerializedName("expiryTime")
    var expiryTime: String? = null,

    @field:SerializedName("createdts")
    var createdts: String? = null,

    @field:SerializedName("creator")
    var creator: String? = null

)
