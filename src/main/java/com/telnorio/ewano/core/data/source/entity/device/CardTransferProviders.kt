/*
 * Holds one bank's card-transfer limits and status; isActive holds only for the exact,
 * case-sensitive string "ACTIVE".
 */
package com.telnorio.ewano.core.data.source.entity.device

data class CardTransferProviders(
    var bankId: String = "",
    var minAmount: Long = 0L,
    var maxAmount: Long = 0L,
    var status: String = ""
) {
    val theBankId: String
        get() = bankId

    fun isActive(): Boolean = status == "ACTIVE"
}
