/*
 * Gson response body whose JSON field token is read into securityToken.
 */
package com.sky.apps.data.apiDataModel.loginProfile

import com.google.gson.annotations.SerializedName

data class AuthRes(
    @SerializedName("token")
    var securityToken: String
)
