package com.telnorio.ewano.data.usecase.config

import com.telnorio.ewano.core.data.repository.config.ConfigRepository
import com.telnorio.ewano.core.data.source.entity.config.ConfigContentEntity
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase

/**
 * Thin pass-through to the repository for locally stored content.
 */
class ContentSharedUseCaseImp(
    private val repository: ConfigRepository
) : ContentSharedUseCase {
    private val TAG = "ContentSharedUseCaseImp"

    override fun getContentFromLocal(): ConfigContentEntity {
        return repository.getContentFromLocal()
    }

    override fun getContentState() = repository.getContent()

    override fun getConfigFromLocal() = repository.getConfigFromLocal()

}
