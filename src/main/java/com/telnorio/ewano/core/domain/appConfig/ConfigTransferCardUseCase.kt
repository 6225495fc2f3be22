/*
 * Declares one check of a card number against a Long amount, returning a Boolean paired with a
 * String.
 */
package com.telnorio.ewano.core.domain.appConfig

interface ConfigTransferCardUseCase {
    fun transferCardCheckAmount(cardNumber: String, amount: Long): Pair<Boolean, String>
}
