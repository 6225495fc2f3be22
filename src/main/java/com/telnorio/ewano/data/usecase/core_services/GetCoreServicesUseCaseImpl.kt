/*
 * Returns the coreServices entry of the configuration that ConfigRepository loads through
 * getConfigFromLocal, with no caching or transformation done in this class.
 */
package com.telnorio.ewano.data.usecase.core_services

import com.telnorio.ewano.core.data.repository.config.ConfigRepository
import com.telnorio.ewano.core.data.source.entity.config.configuration.CoreServicesEntity
import com.telnorio.ewano.core.domain.core_services.GetCoreServiceUseCase

class GetCoreServicesUseCaseImpl(private val configRepository: ConfigRepository):GetCoreServiceUseCase{
    override fun getCoreService(): CoreServicesEntity {
       return configRepository.getConfigFromLocal().configuration.coreServices
    }
}
