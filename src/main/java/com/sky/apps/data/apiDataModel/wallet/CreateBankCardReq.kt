/*
 * Request body for creating a bank card; Gson sends walletCardSampleIndex under the key
 * walletCardSample.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

data class CreateBankCardReq(
    @SerializedName("address")
    var address: String = "",
    @SerializedName("walletCardSample")
    var walletCardSampleIndex: String = "",
)
