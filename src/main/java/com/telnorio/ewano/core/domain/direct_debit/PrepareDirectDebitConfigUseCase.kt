/*
 * Produces the direct debit configuration list synchronously, with the same return type as
 * GetDirectDebitConfig.
 */
package com.telnorio.ewano.core.domain.direct_debit

import com.telnorio.ewano.core.data.source.entity.config.configuration.DirectDebitConfigEntity

interface PrepareDirectDebitConfigUseCase {

    fun getDirectDebitConfig(): List<DirectDebitConfigEntity>
}
