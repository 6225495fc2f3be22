/*
 * Holds a card id with a mutable balance string, both defaulting empty.
 */
package com.telnorio.ewano.core.data.source.entity.bankCard

data class BankCardBalanceEntity(
    var balance: String = "",
    val id: String = ""
)
