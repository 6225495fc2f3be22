/*
 * Changes each card of a transfer-card list response in place. Decryption comes first, then the
 * card number is replaced with the use case's formatted version.
 */
package com.telnorio.ewano.data.usecase.bankCard

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity

// Lambda helper: decrypts and formats card numbers in transfer cards list result.
internal class DecryptTransferCardsLambda(
    private val useCase: BankCardCrudUseCaseImpl
) : suspend (ResponseState<*>) -> Unit {
    override suspend fun invoke(responses: ResponseState<*>) {
        // If data is null, the loop is skipped. If data is not a List, the cast fails at runtime.
        @Suppress("UNCHECKED_CAST")
        (responses.data as List<BankCardEntity>?)?.forEach { entity ->
            useCase.decrypt(entity)
            // The formatted value overwrites cardNumber, so any later reader sees the formatted
            // form.
            entity.cardNumber = useCase.formatBankCardNumber(entity.cardNumber)
        }
    }
}
