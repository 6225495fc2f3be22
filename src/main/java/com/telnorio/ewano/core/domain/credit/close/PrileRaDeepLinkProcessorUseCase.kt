/*
 * Turns a string value into a CreditDeepLinkStep through two suspending routes, and reports the
 * entrance type synchronously.
 */
package com.telnorio.ewano.core.domain.credit.close

import com.telnorio.ewano.core.data.PrileRaEntranceType

interface PrileRaDeepLinkProcessorUseCase {
    suspend fun provideSteps(value: String): CreditDeepLinkStep
    suspend fun provideWebViewDeeplink(value: String): CreditDeepLinkStep
    fun getPrileRaEntranceType(): PrileRaEntranceType
}
