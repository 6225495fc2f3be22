/*
 * Holds the credit-card part of a profile as Gson reads it from JSON. It carries nested card-type
 * and OTP details, a delivery address and a user address (each with city id, text, postal code,
 * coordinates and title), birth and ssn places, and a card-print flag.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.profile

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * start from. Keys missing from the JSON then keep their defaults: empty strings, false, or null
 * for the nested objects. Coordinates are kept as strings, not numbers, and all but the two nested
 * objects are var, so they can be changed after parsing.
 */
data class ProfileCreditInfoRemoteResponse(
    @SerializedName("cardType")
    val cardType: ProfileCreditCardTypeDetailsRemoteResponse? = null,
    @SerializedName("otp")
    val otp: ProfileCreditOtpDetailsRemoteResponse? = null,
    @SerializedName("creditDeliveryCityId")
    var creditDeliveryCityId: String = "",
    @SerializedName("creditDeliveryAddress")
    var creditDeliveryAddress: String = "",
    @SerializedName("creditDeliveryPostalcode")
    var creditDeliveryPostalcode: String = "",
    @SerializedName("creditDeliveryUserAddressLat")
    var creditDeliveryUserAddressLat: String = "",
    @SerializedName("creditDeliveryUserAddressLong")
    var creditDeliveryUserAddressLong: String = "",
    @SerializedName("creditDeliveryAddressTitle")
    var creditDeliveryAddressTitle: String = "",
    @SerializedName("birthPlace")
    var birthPlace: String = "",
    @SerializedName("birthPlaceId")
    var birthPlaceId: String = "",
    @SerializedName("ssnPlaceId")
    var ssnPlaceId: String = "",
    @SerializedName("ssnPlace")
    var ssnPlace: String = "",
    @SerializedName("cardPrint")
    var cardPrint: Boolean? = false,
    @SerializedName("creditUserCityId")
    var creditUserCityId: String = "",
    @SerializedName("creditUserAddress")
    var creditUserAddress: String = "",
    @SerializedName("creditUserPostalcode")
    var creditUserPostalcode: String = "",
    @SerializedName("creditUserAddressLat")
    var creditUserAddressLat: String? = "",
    @SerializedName("creditUserAddressLong")
    var creditUserAddressLong: String? = "",
    @SerializedName("creditUserAddressTitle")
    var creditUserAddressTitle: String = "",
)
