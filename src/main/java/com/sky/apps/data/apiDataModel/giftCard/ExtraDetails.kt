/*
 * Holds one JSON flag, redeem, which is true unless the JSON sets it.
 */
package com.sky.apps.data.apiDataModel.giftCard

import com.google.gson.annotations.SerializedName

data class ExtraDetails(
    @SerializedName("redeem")
    var redeem:Boolean = true
)
