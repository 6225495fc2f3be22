/*
 * A single synchronous Boolean check of whether direct debit is enabled.
 */
package com.telnorio.ewano.core.domain.direct_debit

interface CheckDirectDebitIsEnableUseCase {
    fun isServiceEnable(): Boolean
}
