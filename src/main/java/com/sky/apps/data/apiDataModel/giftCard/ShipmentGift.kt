/*
 * Holds one gift-card shipment as read from JSON by Gson, covering delivery timing, fees and
 * discount, destination address and coordinates, and the chosen day and time span. Each property
 * is matched to the JSON key in its SerializedName annotation, not to the Kotlin name.
 */
package com.sky.apps.data.apiDataModel.giftCard

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves that
 * property null. Callers must null-check each one before use.
 */
data class ShipmentGift(


        @field:SerializedName("id") var id:String? = null,
        @field:SerializedName("deliveryTime") var deliveryTime:String? = null,
        @field:SerializedName("deliveryDuration") var deliveryDuration:Int? = null,
        @field:SerializedName("fee") var fee:Int? = null,
        @field:SerializedName("discountAmount") var discountAmount:Int? = null,
        @field:SerializedName("discountId") var discountId:String? = null,
        @field:SerializedName("amount") var amount:Int? = null,
        @field:SerializedName("city") var city:String? = null,
        @field:SerializedName("provinceId") var provinceId:String? = null,
        @field:SerializedName("postalCode") var postalCode:String? = null,
        @field:SerializedName("region") var region:String? = null,
        @field:SerializedName("address") var address:String? = null,
        @field:SerializedName("lat") var lat:Int? = null,
        @field:SerializedName("lon") var lon:Int? = null,
        @field:SerializedName("extraDetails") var extraDetails:String? = null,
        @field:SerializedName("attributes") var attributes:String? = null,
        @field:SerializedName("dayType") var dayType:String? = null,
        @field:SerializedName("dayId") var dayId:String? = null,
        @field:SerializedName("timeSpanId") var timeSpanId:String? = null,
        @field:SerializedName("shipmentDate") var shipmentDate:String? = null


)
