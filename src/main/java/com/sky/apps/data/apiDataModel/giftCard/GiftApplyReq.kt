/*
 * Request body that sends a code and an id, both defaulting to empty strings.
 */
package com.sky.apps.data.apiDataModel.giftCard

import com.google.gson.annotations.SerializedName

data class GiftApplyReq(
    @SerializedName("code")
    var code:String = "",
    @SerializedName("id")
    var id:String = ""
)
