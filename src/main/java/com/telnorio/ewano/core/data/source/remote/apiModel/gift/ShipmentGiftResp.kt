package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

/** Gson model of an order's shipment; the fields of ShipmentGiftEntity. */
data class ShipmentGiftResp(
    @SerializedName("id") var id: String? = null,
    @SerializedName("deliveryTime") var deliveryTime: String? = null,
    @SerializedName("deliveryDuration") var deliveryDuration: Int? = null,
    @SerializedName("fee") var fee: Int? = null,
    @SerializedName("discountAmount") var discountAmount: Int? = null,
    @SerializedName("discountId") var discountId: String? = null,
    @SerializedName("amount") var amount: Int? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("provinceId") var provinceId: String? = null,
    @SerializedName("postalCode") var postalCode: String? = null,
    @SerializedName("region") var region: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("lat") var lat: Double? = null,
    @SerializedName("lon") var lon: Double? = null,
    @SerializedName("extraDetails") var extraDetails: String? = null,
    @SerializedName("attributes") var attributes: String? = null,
    @SerializedName("dayType") var dayType: String? = null,
    @SerializedName("dayId") var dayId: String? = null,
    @SerializedName("timeSpanId") var timeSpanId: String? = null,
    @SerializedName("shipmentDate") var shipmentDate: String? = null
)
