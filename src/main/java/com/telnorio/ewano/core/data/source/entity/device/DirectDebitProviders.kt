/*
 * Holds a bank's direct-debit status; setValues defaults to true.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class DirectDebitProviders(
    var bankId: String = "",
    var setValues: Boolean = true,
    var status: String = ""
)
