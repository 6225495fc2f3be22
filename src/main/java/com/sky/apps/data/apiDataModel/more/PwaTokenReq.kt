/*
 * Bundles client id, client secret, username and scope for Gson to write under the same-named JSON
 * keys.
 */
package com.sky.apps.data.apiDataModel.more

import com.google.gson.annotations.SerializedName

data class PwaTokenReq(
    @SerializedName("clientId") val clientId: String = "",
    @SerializedName("clientSecret") val clientSecret: String = "",
    @SerializedName("username") val username: String = "",
    @SerializedName("scope") val scope: String = ""
)
