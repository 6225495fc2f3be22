package com.sky.apps.data.apiDataModel.giftCard

import com.google.gson.annotations.SerializedName
import kotlin.math.abs

/**
 * Every field is nullable with a default, so Gson can build it through the no-arg constructor from
 * partial JSON.
 */
data class Price(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("displayAmount")
    var displayAmount: Double? = null,
    @SerializedName("productItemId")
    var productItemId: String? = null,
    @SerializedName("productId")
    var productId: String? = null,
    @SerializedName("categoryId")
    var categoryId: String? = null,
    @SerializedName("taxIncluded")
    var taxIncluded: Boolean? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("effectiveTime")
    var effectiveTime: String? = null,
    @SerializedName("expiryTime")
    var expiryTime: String? = null,
    @SerializedName("createdts")
    var createdts: String? = null,
    @SerializedName("creator")
    var creator: String? = null
) {
    // Difference between amount and display amount as a percentage of amount.
    fun calculateDiscount(): Double {
        // abs makes the result non-negative whichever of the two amounts is larger; e.g. amount
        // 200 and displayAmount 150 give 25.0. Returns 0.0 only when amount or displayAmount is
        // null; an amount of 0.0 gives NaN or Infinity.
        return if (amount != null && displayAmount != null) ((abs(amount!!.minus(displayAmount!!)))/ amount!! * 100) else 0.0
    }
}
