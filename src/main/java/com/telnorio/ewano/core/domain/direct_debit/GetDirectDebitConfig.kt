/*
 * Returns direct debit configuration entries as a synchronous list, taking no arguments.
 */
package com.telnorio.ewano.core.domain.direct_debit

import com.telnorio.ewano.core.data.source.entity.config.configuration.DirectDebitConfigEntity

interface GetDirectDebitConfig {

    fun getConfig(): List<DirectDebitConfigEntity>
}
