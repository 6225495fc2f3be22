/*
 * Gson model identifying a bill transaction. It is Serializable so it can be passed whole, and
 * every field defaults to an empty string.
 */
package com.sky.apps.data.apiDataModel.bills

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TransactionInfo(
    @SerializedName("billUniqueId") val uniqueId: String = "",
    @SerializedName("plate") val plaque: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("msisdn") val msisdn: String = ""
) : Serializable {

}
