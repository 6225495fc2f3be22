/*
 * Reply to card creation: Gson puts the id into address and the pan into String.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

data class CreateBankCardResponse(
    @SerializedName("id")
    var address: String = "",
    @SerializedName("pan")
    var String: String = "",
)
