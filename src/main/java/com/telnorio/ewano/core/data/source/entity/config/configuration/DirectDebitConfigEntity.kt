/*
 * One direct-debit option; expiryDates defaults to empty, and only imageUrl is mutable.
 */
package com.telnorio.ewano.core.data.source.entity.config.configuration

data class DirectDebitConfigEntity(
    val bankCode: String?,
    val expiryDates: List<ExpiryDateEntity>? = listOf(),
    val amounts: List<String>,
    var imageUrl: String? = null
)
