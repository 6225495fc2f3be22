/*
 * Declares local lookup of the configured bank list, which may be null.
 */
package com.telnorio.ewano.core.data.repository.bank

import com.telnorio.ewano.core.data.source.entity.config.BankEntity

interface BankConfigRepository {
    fun getBankListFromLocal(): List<BankEntity>?
}
