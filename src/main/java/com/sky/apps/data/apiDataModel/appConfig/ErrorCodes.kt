/*
 * Holds one code and message pair that Gson fills from the JSON keys code and message.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class ErrorCodes(
    @SerializedName("code")
    var code: String,
    @SerializedName("message")
    var message: String
)
