/*
 * Gson request body that carries a transaction's description and alias, both empty by default.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

data class TransactionDescriptionReq(
    @SerializedName("description")
    var description: String = "",
    @SerializedName("alias")
    var alias: String = ""
)
