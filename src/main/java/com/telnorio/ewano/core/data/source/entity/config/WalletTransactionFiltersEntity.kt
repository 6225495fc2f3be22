/*
 * Holds order type and status filter entries; both lists default to empty but also accept null.
 */
package com.telnorio.ewano.core.data.source.entity.config

import kotlin.collections.emptyList

data class WalletTransactionFiltersEntity(
    val orderTypes: List<TransactionFiltersKeyValueEntity>? = emptyList(),
    val statuses: List<TransactionFiltersKeyValueEntity>? = emptyList()
)
