/*
 * Declares handling of a HashedConfigEntity. It can be saved locally, read back locally as
 * nullable, or fetched through a suspending Flow of nullable entities. The three hash getters
 * return nullable Strings.
 */
package com.telnorio.ewano.core.domain.appConfig

import com.telnorio.ewano.core.data.source.entity.config.HashedConfigEntity
import kotlinx.coroutines.flow.Flow

interface HashedConfigUseCase {
    fun getHashConfig(): String?
    fun getHashedContent(): String?
    fun getHashedErrorMessages(): String?
    fun isConfigOrContentOrMessageNullOrIsHashedNewStoreIt(hashedConfigEntity: HashedConfigEntity?): Boolean
    fun saveHashedDataInLocal(hashedConfigEntity: HashedConfigEntity?)
    fun getHashedDataFromLocal(): HashedConfigEntity?
    suspend fun getHashedDataFromRemote(): Flow<HashedConfigEntity?>
}
