/*
 * Reads the bank list from DataStoreHelper.getNewConfig on every call with no caching here; a null
 * list passes through unchanged.
 */
package com.telnorio.ewano.core.data.repository.bank

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.entity.config.BankEntity

class BankConfigRepositoryImpl(
    private val dataStoreHelper: DataStoreHelper
) : BaseRepository(), BankConfigRepository {
    override fun getBankListFromLocal(): List<BankEntity>? {
        return dataStoreHelper.getNewConfig().banks
    }
}
