/*
 * Reads the direct-debit configuration from the stored new config on every access, with no
 * caching.
 */
package com.telnorio.ewano.core.data.repository.direct_debit

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.config.configuration.DirectDebitConfigEntity

class DirectDebitConfigRepositoryImpl (
    private val dataStoreHelper: DataStoreHelper
) : BaseRepository(), DirectDebitConfigRepository {


    /**
     * If the chain yields null at directDebitEntity or after it, an empty list is returned.
     */
    override val vellaRelConfig: List<DirectDebitConfigEntity>
        get() = dataStoreHelper.getNewConfig().configuration.coreServices
            .directDebitEntity?.directDebitConfigEntity ?: emptyList()

}
