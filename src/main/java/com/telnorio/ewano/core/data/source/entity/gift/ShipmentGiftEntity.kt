package com.telnorio.ewano.core.data.source.entity.gift

/**
 * Every field is nullable and defaults to null, so an empty instance can be created and filled in
 * step by step. Check for null before using amounts or coordinates. lat and lon are fractional
 * degrees.
 */
data class ShipmentGiftEntity(
    var id: String?=null,
    var deliveryTime:String?=null,
    var deliveryDuration:Int?=null,
    var fee:Int?=null,
    var discountAmount:Int?=null,
    var discountId:String?=null,
    var amount:Int?=null,
    var city:String?=null,
    var provinceId:String?=null,
    var postalCode:String?=null,
    var region:String?=null,
    var address:String?=null,
    var lat:Double?=null,
    var lon:Double?=null,
    var extraDetails:String?=null,
    var attributes:String?=null,
    var dayType:String?=null,
    var dayId:String?=null,
    var timeSpanId:String?=null,
    var shipmentDate:String?=null
)
