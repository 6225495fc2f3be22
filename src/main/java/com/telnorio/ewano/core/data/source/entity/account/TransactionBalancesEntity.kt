/*
 * Holds a title, type and Long amount, all required and non-null.
 */
package com.telnorio.ewano.core.data.source.entity.account

data class TransactionBalancesEntity(
    val title: String,
    val type: String,
    val amount: Long
)
