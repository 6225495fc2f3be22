/*
 * Describes a bank list entry whose mutable isSelected flag starts false and can change after
 * construction.
 */
package com.telnorio.ewano.core.data.source.entity.direct_debit

data class BankItemEntity(
    var isSelected: Boolean = false,
    val bankName: String,
    val bankTitle: String,
    val imageUrl: String
)
