/*
 * Holds the id, prime and key of the session nested inside LoginRes, each with a default.
 */
package com.sky.apps.data.apiDataModel.loginProfile

import com.google.gson.annotations.SerializedName

data class LoginSession(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("prime")
    var prime: String = "",
    @SerializedName("key")
    var key: String = "",
)
