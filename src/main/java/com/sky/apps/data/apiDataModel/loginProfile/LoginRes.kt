/*
 * Maps the login reply: tokens, expiry text, the signup flag read into newUser, and a nested
 * LoginSession, with defaults for fields missing from the JSON.
 */
package com.sky.apps.data.apiDataModel.loginProfile

import com.google.gson.annotations.SerializedName

data class LoginRes(
    @SerializedName("token")
    var token: String = "",
    @SerializedName("refreshToken")
    var refreshToken: String = "",
    @SerializedName("expiresIn")
    var expiresIn: String = "",
    @SerializedName("signup")
    var newUser: Boolean = false,
    @SerializedName("session")
    var session: LoginSession = LoginSession(),
)
