/*
 * Exposes the card-info commission caption and wage taken from the shared config.
 */
package com.telnorio.ewano.data.usecase.card_info

import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.card_info.CardInfoUseCase

/**
 * Provides caption of fee and fee as long value
 */
class CardInfoUseCaseImpl(private val configSharedUseCase: ConfigSharedUseCase) :
    CardInfoUseCase {

    /**
     * The cardInfo section is resolved once, at construction, so the getters do not call
     * getConfigFromMemoryOrLocal again, and the config must be loadable when this class is built.
     */
    private val config =
        configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.cardInfo

    override fun getCardInfoCaption(): String {
        return config.cardInfoConfig.commissionCaption
    }

    override fun getCardInfoWage(): Long {
        return config.cardInfoConfig.wage
    }

}
