/*
 * Holds a QR provider, with every field defaulting to an empty string.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class QrProviderEntity(
    var bankId: String = "",
    var status: String = "",
    var title: String = ""
) {
    /**
     * Exact, case-sensitive check, so "active" or the default empty status gives false.
     */
    fun isActive(): Boolean {
        return (status == "ACTIVE")
    }
}
