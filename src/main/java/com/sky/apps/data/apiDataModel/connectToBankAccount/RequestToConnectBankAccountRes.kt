/*
 * Gson response giving an id and a redirectUrl, both mutable and empty by default.
 */
package com.sky.apps.data.apiDataModel.connectToBankAccount

import com.google.gson.annotations.SerializedName

data class  RequestToConnectBankAccountRes(
    @SerializedName("id")
    var id:String = "",
    @SerializedName("redirectUrl")
    var redirectUrl: String = ""
)
