/*
 * Holds the base URL, the service-updating block and the wallet increase type, matched to JSON
 * keys by name.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class Configurations(
    @SerializedName("baseUrl")
    val baseUrl: String,
    @SerializedName("serviceUpdating")
    val serviceUpdating: ServiceUpdating,
    @SerializedName("walletIncreaseType")
    val walletIncreaseType: String
)
