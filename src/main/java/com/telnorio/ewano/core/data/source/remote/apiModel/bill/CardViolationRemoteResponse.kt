/*
 * Holds one card violation record that Gson reads from a remote bill response. Absent keys keep
 * their empty-string defaults.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import com.google.gson.annotations.SerializedName

/**
 * The description property is filled from the JSON key type, not from a key named description.
 */
data class CardViolationRemoteResponse(
    @SerializedName("amount")
    var amount: String = "",
    @SerializedName("bill_id")
    var billId: String = "",
    @SerializedName("pay_id")
    var payId: String = "",
    @SerializedName("delivery_type")
    var deliveryType: String = "",
    @SerializedName("date")
    var date: String = "",
    @SerializedName("city")
    var city: String = "",
    @SerializedName("location")
    var location: String = "",
    @SerializedName("type")
    var description: String = ""
)
