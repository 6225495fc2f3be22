/*
 * Looks up the message for an error code in ErrorRepository. If the lookup returns an empty
 * string, it returns a fixed default text instead.
 */
package com.telnorio.ewano.data.usecase.direct_debit

import com.telnorio.ewano.core.data.repository.error.ErrorRepository
import com.telnorio.ewano.core.domain.direct_debit.VellaRelVerificationErrorUseCase

class VellaRelVerificationErrorUseCaseImpl(private val errorRepository: ErrorRepository) :
    VellaRelVerificationErrorUseCase {

    override fun getError(code: String): String {
        val error = errorRepository.getErrorMessage(code)
        return error.takeIf { it.isNotEmpty() } ?: "خطا"
    }
}
