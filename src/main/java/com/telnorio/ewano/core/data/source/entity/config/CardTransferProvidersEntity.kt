/*
 * Holds one card-transfer provider's bank id, amount limits and status.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class CardTransferProvidersEntity(
    var bankId: String = "",
    var minAmount: Long = 0L,
    var maxAmount: Long = 0L,
    var status: String = ""
) {
    val theBankId: String
        get() = bankId

    /**
     * Exact, case-sensitive match; any other status value counts as inactive.
     */
    fun isActive() = status == "ACTIVE"
}
