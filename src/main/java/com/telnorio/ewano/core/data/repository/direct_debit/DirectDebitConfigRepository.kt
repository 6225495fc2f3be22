/*
 * Exposes the direct-debit configuration entries as a read-only list.
 */
package com.telnorio.ewano.core.data.repository.direct_debit

import com.telnorio.ewano.core.data.source.entity.config.configuration.DirectDebitConfigEntity

interface DirectDebitConfigRepository {
    val vellaRelConfig: List<DirectDebitConfigEntity>
}
