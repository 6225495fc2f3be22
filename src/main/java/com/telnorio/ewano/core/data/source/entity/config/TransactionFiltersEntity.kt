/*
 * Groups the transaction filter settings for wallet transactions and card-transfer transactions.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class TransactionFiltersEntity(
    val wallet: WalletTransactionFiltersEntity,
    val cardTransfer: CardTransferTransactionFiltersEntity,
)
