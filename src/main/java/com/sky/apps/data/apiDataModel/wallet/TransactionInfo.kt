/*
 * Gson model for a transaction's bill id, which stays null when the JSON omits it.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

data class TransactionInfo(
    @SerializedName("billUniqueId")
    val billUniqueId: String? = null
)
