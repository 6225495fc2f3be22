/*
 * Holds the car choices for a CAR_PRICE request as display values and codes; every field has a
 * default, so a no-argument instance works.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car_price

import java.io.Serializable

data class SubmitCarPriceRequestBody(
    val type: String = "CAR_PRICE",

    var manufacturingValue :String  = "",
    var modelValue :String  = "",
    var yearValue :String  = "",
    var typeValue :String  = "",
    var colorValue :String  = "",


    val carCode: String = "",
    val carColorCode: String = "",
    val carTypeCode: String = "",
    val carYear: String = "",
    val carBrandCode: String = "",
    val carKilometer: String = "",
    val carModelCode: String = "",
    val manufacturingYear: String = "",
    val carBodies: CarBodies? = null

) : Serializable
