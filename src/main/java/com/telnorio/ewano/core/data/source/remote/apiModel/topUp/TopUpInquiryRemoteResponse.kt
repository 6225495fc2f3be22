/*
 * Holds a top-up inquiry result read by Gson, and every value, amount included, is kept as a raw
 * String.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.topUp

import com.google.gson.annotations.SerializedName

/**
 * The createdts key is exposed as dateTime, and all fields default to empty.
 */
data class TopUpInquiryRemoteResponse(
        @SerializedName("status")   var status:String = "",
        @SerializedName("amount")  var amount:String = "",
        @SerializedName("createdts")  var dateTime:String = "",
        @SerializedName("msisdn")  var msisdn:String = "",
        // Not annotated, so it is serialized under its field name
        var rechargeType:String = "",
        @SerializedName("referenceId")  var referenceId:String = ""
)
