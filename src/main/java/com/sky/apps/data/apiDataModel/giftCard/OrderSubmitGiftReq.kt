/*
 * Carries an order-submission request for Gson, where the items list and nested objects default to
 * empty or new instances instead of null.
 */
package com.sky.apps.data.apiDataModel.giftCard

import com.google.gson.annotations.SerializedName

data class OrderSubmitGiftReq(
    @SerializedName("nationalCode") var nationalCode: String? = null,
    @SerializedName("owner") var owner: String? = null,
    @SerializedName("items") var items: ArrayList<Items> = arrayListOf(),
    @SerializedName("shipment") var shipment: Shipment = Shipment(),
    @SerializedName("extraDetails") var extraDetails: ExtraDetails = ExtraDetails()
)
