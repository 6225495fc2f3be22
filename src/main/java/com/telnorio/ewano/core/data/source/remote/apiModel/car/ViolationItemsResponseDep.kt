/*
 * Describes one violation entry that Gson parses inside ViolationDetailsResponseDep's items list.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default (empty strings, hasImage false), so it builds with no arguments;
 * amounts and dates stay raw strings.
 */
data class ViolationItemsResponseDep(
    @SerializedName("serialNo")
    val serialNo: String="",

    @SerializedName("dateTime")
    val dateTime: String="",

    @SerializedName("address")
    val address: String="",

    @SerializedName("amount")
    val amount: String="",

    @SerializedName("billId")
    val billId: String="",

    @SerializedName("paymentId")
    val paymentId: String="",

    @SerializedName("typeId")
    val typeId: String="",

    @SerializedName("deliveryType")
    val deliveryType: String="",

    @SerializedName("type")
    val type: String="",

    @SerializedName("hasImage")
    val hasImage: Boolean=false
)
