/*
 * Synchronously checks a string input for bank availability and answers with a Boolean.
 */
package com.telnorio.ewano.core.domain.card_info

interface CardInfoBankAvailabilityUseCase {
    fun checkBankAvailability(input: String): Boolean
}
