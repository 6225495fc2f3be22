/*
 * Holds top-level settings whose fields fall back to the defaults shown when the class is built in
 * Kotlin.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * paymentType is read from the "walletIncreaseType" key and defaults to "IPG", and serviceUpdating
 * stays null unless it is supplied.
 */
@Keep
data class ConfigurationsResp(
    @SerializedName("baseUrl")
    var baseUrl: String = "https://api.example/services/",
    @SerializedName("serviceUpdating")
    val serviceUpdating: ServiceUpdatingResp? = null,
    @SerializedName("walletIncreaseType")
    var paymentType: String = "IPG",
    @SerializedName("showLogout")
    var showLogout: Boolean = true
)
