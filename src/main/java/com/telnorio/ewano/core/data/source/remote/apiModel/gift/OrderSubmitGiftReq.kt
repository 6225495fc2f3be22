/*
 * Gson request body for submitting a gift order: owner, national code, items, shipment and extra
 * details.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

/**
 * Items, shipment and extraDetails start as an empty list and new instances rather than null.
 */
data class OrderSubmitGiftReq(
    @SerializedName("nationalCode") var nationalCode: String? = null,
    @SerializedName("owner") var owner: String? = null,
    @SerializedName("items") var items: ArrayList<Items> = arrayListOf(),
    @SerializedName("shipment") var shipment: Shipment = Shipment(),
    @SerializedName("extraDetails") var extraDetails: ExtraDetails = ExtraDetails()
)
