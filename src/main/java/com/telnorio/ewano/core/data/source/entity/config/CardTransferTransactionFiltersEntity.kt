/*
 * Holds transaction status filter options; the list may be empty or null.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class CardTransferTransactionFiltersEntity(
    val statuses: List<TransactionFiltersKeyValueEntity>? = emptyList()
)
