/*
 * Serves the support email and phone number taken from the app configuration.
 */
package com.telnorio.ewano.data.usecase.support

import com.telnorio.ewano.core.data.source.entity.config.SupportEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.support.SupportUseCase

class SupportUseCaseImpl(private val sharedUseCase: ConfigSharedUseCase) :
    SupportUseCase {
    /**
     * The config is fetched once, when the instance is built, and this SupportEntity is kept. Both
     * getters read their fields from it.
     */
    private val supportEntity: SupportEntity =
        sharedUseCase.getConfigFromMemoryOrLocal().configuration.basic.support

    override val supportEmail: String
        get() = supportEntity.email


    override val supportTell: String
        get() = supportEntity.tell


}
