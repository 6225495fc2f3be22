package com.telnorio.ewano.core.domain.other.about

/**
 * Supplies the fixed texts and links for the about screen, all synchronously.
 */
interface AboutUseCase {
    fun getDescription(): String
    fun getLocationAddress(): String
    fun getWebUrl(): String
    fun getLinkedinUrl(): String
    fun getInstagramUrl(): String
}
