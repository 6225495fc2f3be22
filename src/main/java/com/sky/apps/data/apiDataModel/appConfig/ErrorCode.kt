/*
 * Pairs an error code with its message, both mapped by Gson.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class ErrorCode(
    @SerializedName("code")
    var code: String = "",
    @SerializedName("message")
    var message: String = "",
)
