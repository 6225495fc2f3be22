/*
 * Implements the transfer-card amount check from ConfigTransferCardUseCase, taking a card number
 * and an amount and returning a Boolean paired with a String. A ConfigSharedUseCase is supplied at
 * construction.
 */
package com.telnorio.ewano.data.usecase.config

import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.ConfigTransferCardUseCase

class ConfigTransferUseCaseImp(
    private val sharedUseCase: ConfigSharedUseCase
) : ConfigTransferCardUseCase {
    private val TAG = "ConfigTransferCardUseCase"


    override fun transferCardCheckAmount(cardNumber: String, amount: Long): Pair<Boolean, String> {

        return Pair(true, "")

    }

}
