/*
 * Mirrors a JSON record of a payment order and its violation details, binding each key to a
 * same-named property through Gson's SerializedName. Timestamps and dates stay as raw Strings and
 * amount is a Long with no stated unit. Eight properties are nullable with null defaults:
 * hasImage, serialCode and the six violation-prefixed fields.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

/**
 * Gson creates instances without calling this constructor, so the null defaults apply only when
 * Kotlin code builds the object. A key missing from the JSON leaves a non-null String property
 * holding null, amount at 0 and detail at false.
 */
data class ViolationDetailsResponse(
        @SerializedName("amount") val amount : Long,
        @SerializedName("billId") val billId : String,
        @SerializedName("billPaymentId") val billPaymentId : String,
        @SerializedName("billType") val billType : String,
        @SerializedName("clientId") val clientId : String,
        @SerializedName("createdts") val createdts : String,
        @SerializedName("detail") val detail : Boolean,
        @SerializedName("hasImage") val hasImage : Boolean? = null,
        @SerializedName("id") val id : String,
        @SerializedName("msisdn") val msisdn : String,
        @SerializedName("nationalCode") val nationalCode : String,
        @SerializedName("orderType") val orderType : String,
        @SerializedName("paymentType") val paymentType : String,
        @SerializedName("plateNumber") val plateNumber : String,
        @SerializedName("serialCode") val serialCode : String? = null,
        @SerializedName("status") val status : String,
        @SerializedName("trackId") val trackId : String,
        @SerializedName("updatedts") val updatedts : String,
        @SerializedName("updater") val updater : String,
        @SerializedName("urefId") val urefId : String,
        @SerializedName("userId") val userId : String,
        @SerializedName("violationAddress") val violationAddress : String? = null,
        @SerializedName("violationCode") val violationCode : String? = null,
        @SerializedName("violationDeliveryType") val violationDeliveryType : String? = null,
        @SerializedName("violationOccurDate") val violationOccurDate : String? = null,
        @SerializedName("violationOccurTime") val violationOccurTime : String? = null,
        @SerializedName("violationType") val violationType : String? = null
)
