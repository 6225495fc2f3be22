/*
 * Gson-mapped flags for showing the mciBalance and directDebit payment options; each defaults to
 * false when omitted.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class PaymentOptions(
    @SerializedName("mciBalanceDisplay")
    var mciBalanceDisplay: Boolean = false,
    @SerializedName("directDebitDisplay")
    var directDebitDisplay: Boolean = false
)
