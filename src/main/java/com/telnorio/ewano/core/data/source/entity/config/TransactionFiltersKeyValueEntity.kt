/*
 * Pairs a filter key with its value; isChecked is the only mutable field and starts false.
 */
package com.telnorio.ewano.core.data.source.entity.config

data class TransactionFiltersKeyValueEntity(
    val key: String,
    val value: String,
    var isChecked: Boolean = false,
)
