/*
 * Gson request body holding only a username, serialized under the JSON key username.
 */
package com.sky.apps.data.apiDataModel.loginProfile

import com.google.gson.annotations.SerializedName

data class AuthReq (
    @SerializedName("username")
    var username: String
)
