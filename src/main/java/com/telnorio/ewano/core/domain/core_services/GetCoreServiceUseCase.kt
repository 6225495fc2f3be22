/*
 * Declares one synchronous getter that returns a CoreServicesEntity directly.
 */
package com.telnorio.ewano.core.domain.core_services

import com.telnorio.ewano.core.data.source.entity.config.configuration.CoreServicesEntity

interface GetCoreServiceUseCase {
    fun getCoreService(): CoreServicesEntity
}
