/*
 * Holds app configuration with defaults, and payByIpg returns true only when paymentType equals
 * "IPG", the default.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class ConfigurationsEntity(
    var baseUrl: String = "https://config.example/services/",
    val serviceUpdating: ServiceUpdatingEntity? = null,
    var paymentType: String = "IPG",
    var showLogout: Boolean = true
) {
    fun payByIpg(): Boolean {
        return paymentType == "IPG"
    }
}
