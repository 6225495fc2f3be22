/*
 * Wraps the repository's hash storage and decides whether a freshly fetched hash means the config
 * data must be stored again. Remote and local hash reads and the local write pass straight to
 * ConfigRepository. The decision method combines these with ConfigSharedUseCase's null check and
 * writes the new hash whenever it answers true.
 */
package com.telnorio.ewano.data.usecase.config

import com.telnorio.ewano.core.data.repository.config.ConfigRepository
import com.telnorio.ewano.core.data.source.entity.config.HashedConfigEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.HashedConfigUseCase
import kotlinx.coroutines.flow.Flow

class HashedConfigUseCaseImpl(private val configRepository: ConfigRepository,
                              private val configSharedUseCase: ConfigSharedUseCase) : HashedConfigUseCase {
    private val TAG = "HashedConfigUseCaseImpl"
    override suspend fun getHashedDataFromRemote(): Flow<HashedConfigEntity?> {

        return configRepository.getHashedDataFromRemote()

    }

    override fun saveHashedDataInLocal(hashedConfigEntity: HashedConfigEntity?) {
        configRepository.saveHashedDataInLocal(hashedConfigEntity = hashedConfigEntity)
    }

    override fun getHashedDataFromLocal(): HashedConfigEntity? {

        return configRepository.getHashedDataFromLocal()
    }

    override fun getHashConfig(): String {

        TODO("Not yet implemented")
    }

    override fun getHashedContent(): String {

        TODO("Not yet implemented")
    }

    override fun getHashedErrorMessages(): String {

        TODO("Not yet implemented")
    }


    /**
     * Returns true and stores the given hash when any of three checks holds, tried in order:
     * config, content or error messages are missing; no hash is stored locally; or the stored hash
     * is not equal to the given one. Only when data exists and the hashes are equal does it return
     * false without writing. Example: a null new hash against a stored non-null one gives true and
     * saves null.
     */
    override fun isConfigOrContentOrMessageNullOrIsHashedNewStoreIt(hashedConfigEntity: HashedConfigEntity?): Boolean {
        getHashedDataFromLocal()

        if (configSharedUseCase.isConfigOrContentOrErrorMessageNull()) {
            saveHashedDataInLocal(hashedConfigEntity = hashedConfigEntity)
            return true

        } else if (getHashedDataFromLocal() == null) {
            saveHashedDataInLocal(hashedConfigEntity = hashedConfigEntity)
            return true

        } else if (getHashedDataFromLocal() != hashedConfigEntity) {
            saveHashedDataInLocal(hashedConfigEntity = hashedConfigEntity)
            return true

        }
        return false
    }
}
