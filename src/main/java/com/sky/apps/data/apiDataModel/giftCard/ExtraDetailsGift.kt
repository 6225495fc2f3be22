/*
 * Holds one optional JSON string, club, which is null when absent.
 */
package com.sky.apps.data.apiDataModel.giftCard

import com.google.gson.annotations.SerializedName

data class ExtraDetailsGift(
    @SerializedName("club")
    var club:String? = null
)
