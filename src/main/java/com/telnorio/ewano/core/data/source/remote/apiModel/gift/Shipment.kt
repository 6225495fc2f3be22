/*
 * Describes the delivery details of a gift order, which Gson converts using the field names given
 * in SerializedName.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, id, deliveryDuration and city carry fixed non-null defaults, and lat
 * and lon start at 0.0, so a Shipment built without arguments already holds values that
 * serialization will send.
 */
data class Shipment(

    @field:SerializedName("id")
    var id: String = "2fa21629-9dd3-4448-8b3d-ca437471a2bf",

    @field:SerializedName("deliveryTime")
    var deliveryTime: String? = null,

    @field:SerializedName("deliveryDuration")
    var deliveryDuration: String? = "10",

    @field:SerializedName("city")
    var city: String? = "399d71a2-7034-4a06-b70c-db52a2047fd6",

    @field:SerializedName("address")
    var address: String? = null,

    @field:SerializedName("lat")
    var lat: Double? = 0.0,

    @field:SerializedName("lon")
    var lon: Double? = 0.0


)
