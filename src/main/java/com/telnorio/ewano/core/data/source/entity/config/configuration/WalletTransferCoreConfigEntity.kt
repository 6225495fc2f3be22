/*
 * Carries transfer amount bounds, the error text for each bound, a list of amounts and mnoBased
 * entries.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class WalletTransferCoreConfigEntity(
    val minAmount: Int,
    val maxAmount: Long,
    val minAmountError: String,
    val maxAmountError: String,
    val amounts: List<Int>,
    val mnoBased: List<MnoWalletTransferBasedEntity>
)
