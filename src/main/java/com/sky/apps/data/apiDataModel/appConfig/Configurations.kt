/*
 * Holds app-wide settings mapped from JSON by Gson, with defaults for the base URL, payment type
 * and logout flag.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

data class Configurations(
    @SerializedName("baseUrl")
    var baseUrl: String = "https://api.example/services/",

    @SerializedName("serviceUpdating")
    val serviceUpdating: ServiceUpdating? = null,
    @SerializedName("walletIncreaseType")
    var paymentType: String = "IPG",
    @SerializedName("showLogout")
    var showLogout: Boolean = true,
) {
    /**
     * True only for an exact "IPG" in paymentType, which is filled from the walletIncreaseType key
     * and defaults to "IPG".
     */
    fun payByIpg() = paymentType == "IPG"
}
