/*
 * Holds min and max amounts read by Gson, defaulting to 10,000 and 10,000,000.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class WalletLimit(

    @SerializedName("maxAmount")
    var maxAmount: Long = 10_000_000L,

    @SerializedName("minAmount")
    var minAmount: Long = 10_000L

)
