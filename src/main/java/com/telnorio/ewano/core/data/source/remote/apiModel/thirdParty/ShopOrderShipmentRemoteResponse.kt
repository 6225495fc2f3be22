/*
 * Gson model for an order's delivery details: address, recipient name and phone, delivery time,
 * and the delivery and packing charges.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty

import com.google.gson.annotations.SerializedName

/**
 * Only the address and the two charges are nullable; the other fields default to empty text.
 */
data class ShopOrderShipmentRemoteResponse(

    @SerializedName("address")
    var address : String? = "",

    @SerializedName("packingAmount")
    var packingAmount : Long? = 0,

    @SerializedName("amount")
    var amount : Long? = 0,

    @SerializedName("deliveryTime")
    var deliveryTime : String = "",

    @SerializedName("phoneNumber")
    var phoneNumber : String = "",

    @SerializedName("fname")
    var fname : String = "",

    @SerializedName("lname")
    var lname : String = "",
)
