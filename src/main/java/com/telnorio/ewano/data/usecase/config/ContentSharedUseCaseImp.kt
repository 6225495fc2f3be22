/*
 * Passes content and config reads straight to ConfigRepository: the locally stored content entity,
 * the content loading state as a flow, and the locally stored config.
 */
package com.telnorio.ewano.data.usecase.config

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.config.ConfigRepository
import com.telnorio.ewano.core.data.source.entity.config.ConfigContentEntity
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import kotlinx.coroutines.flow.Flow

class ContentSharedUseCaseImp(
    private val repository: ConfigRepository
) : ContentSharedUseCase {
    private val TAG = "ContentSharedUseCaseImp"

    /**
     * No content is cached in this class, so each call goes to the repository.
     */
    override fun getContentFromLocal(): ConfigContentEntity {
        return repository.getContentFromLocal()
    }

    // The repository's content flow carries the ConfigContentEntity its fetch maps the response to.
    @Suppress("UNCHECKED_CAST")
    override fun getContentState() = repository.getContent() as Flow<ResponseState<ConfigContentEntity>>

    override fun getConfigFromLocal() = repository.getConfigFromLocal()

}
