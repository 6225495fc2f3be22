/*
 * Carries a shipment's delivery time, duration, city, address and coordinates under Gson's
 * SerializedName keys.
 */
package com.sky.apps.data.apiDataModel.giftCard

import com.google.gson.annotations.SerializedName

/**
 * Unset fields keep their defaults: fixed id and city strings, deliveryDuration "10" and lat/lon
 * 0.0.
 */
data class Shipment(
    @SerializedName("id")
    var id: String = "2fa21629-9dd3-4448-8b3d-ca437471a2bf",
    @SerializedName("deliveryTime")
    var deliveryTime: String? = null,
    @SerializedName("deliveryDuration")
    var deliveryDuration: String? = "10",

    @SerializedName("city")
    var city: String? = "399d71a2-7034-4a06-b70c-db52a2047fd6",

    @SerializedName("address")
    var address: String? = null,

    @SerializedName("lat")
    var lat: Double? = 0.0,
    @SerializedName("lon")
    var lon: Double? = 0.0,
)
