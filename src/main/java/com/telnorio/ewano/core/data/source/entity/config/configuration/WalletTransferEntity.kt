/*
 * Pairs a title and status string with the core wallet-transfer configuration it wraps.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class WalletTransferEntity(
    val title: String,
    val status: String,
    val walletTransferCoreConfig: WalletTransferCoreConfigEntity
)
