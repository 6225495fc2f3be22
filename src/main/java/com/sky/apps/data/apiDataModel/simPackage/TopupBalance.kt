/*
 * Wraps the balance value Gson reads from the "balance" key, kept as text.
 */
package com.sky.apps.data.apiDataModel.simPackage

import com.google.gson.annotations.SerializedName

data class TopupBalance(
    @SerializedName("balance")
    var balance: String = ""
)
