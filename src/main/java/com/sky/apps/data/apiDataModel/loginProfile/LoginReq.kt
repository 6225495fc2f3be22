/*
 * Login request body: Gson writes mobileNumber as msisdn and appSignature as appcode.
 */
package com.sky.apps.data.apiDataModel.loginProfile

import com.google.gson.annotations.SerializedName

data class LoginReq(
    @SerializedName("msisdn")
    var mobileNumber: String = "",
    @SerializedName("appcode")
    var appSignature: String = "",
)
