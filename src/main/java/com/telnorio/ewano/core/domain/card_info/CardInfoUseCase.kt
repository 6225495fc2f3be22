/*
 * Synchronous getters for the card info caption text and a Long wage.
 */
package com.telnorio.ewano.core.domain.card_info

interface CardInfoUseCase {
    fun getCardInfoCaption(): String
    fun getCardInfoWage(): Long
}
