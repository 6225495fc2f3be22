/*
 * Carries the base URL, the maintainance block, the showLogout flag and the wallet increase type
 * from JSON. Every field is nullable, so callers must handle missing keys.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * JSON key "maintainance" fills maintainanceRemoteResponse, and its spelling must match the
 * server's key.
 */
@Keep
data class NewConfigurationRemoteResponse (

    @SerializedName("baseUrl")
    val baseUrl: String?,

    @SerializedName("maintainance")
    val maintainanceRemoteResponse: MaintainanceRemoteResponse?,

    @SerializedName("showLogout")
    val showLogout: Boolean?,

    @SerializedName("walletIncreaseType")
    val walletIncreaseType: String?

)
