/*
 * Holds one mutable key string, empty until assigned.
 */
package com.telnorio.ewano.core.data.source.entity.bankCard

data class BankCardAesSecurityKeyEntity(
    var aesSecurityKey: String = ""
)
