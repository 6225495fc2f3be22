/*
 * Maps an error code string to an error message string.
 */
package com.telnorio.ewano.core.domain.direct_debit

interface VellaRelVerificationErrorUseCase {

    fun getError(code: String): String
}
