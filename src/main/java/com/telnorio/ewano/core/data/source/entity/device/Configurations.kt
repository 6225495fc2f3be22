/*
 * Holds client settings with defaults; payByIpg is true only when paymentType exactly equals
 * "IPG".
 */
package com.telnorio.ewano.core.data.source.entity.device

data class Configurations(
    var baseUrl: String = "https://backend.example/services/",
    val serviceUpdating: ServiceUpdating? = null,
    var paymentType: String = "IPG",
    var showLogout: Boolean = true
) {
    fun payByIpg() = paymentType == "IPG"
}
