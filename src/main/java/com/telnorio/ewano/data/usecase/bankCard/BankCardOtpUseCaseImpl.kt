/*
 * Forwards bank card OTP requests and the card owner name lookup to the repository and returns its
 * results unchanged. The request maps are passed through without being read or checked.
 */
package com.telnorio.ewano.data.usecase.bankCard

import com.telnorio.ewano.core.data.prefrences.DataStoreHelper
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepository
import com.telnorio.ewano.core.domain.bankCard.BankCardOtpUseCase

import kotlinx.coroutines.flow.Flow

class BankCardOtpUseCaseImpl(
    private val bankCardRepository: BankCardRepository,
    private val dataStoreHelper: DataStoreHelper,

    ) : BankCardOtpUseCase {
    private val TAG = "BankCardOtpUseCaseImpl"

    /**
     * Unlike the other methods this is not suspend, so it can be called outside a coroutine.
     */
    override fun getTransferOtpTime(isTransfer: Boolean) =
        bankCardRepository.getTransferOtpTime(isTransfer)


    override suspend fun getBankCardOtp(cardOtpRequest: Map<String, Any>) =
        bankCardRepository.getBankCardOtp(cardOtpRequest)

    override suspend fun getBankCardOtpByCardIdWithTarget(
        cardOtpRequest: Map<String, Any>,
    ) = bankCardRepository.getBankCardOtpByCardIdWithTarget(cardOtpRequest)

    override suspend fun getBankCardOtpByCardPanWithTarget(
        cardOtpRequest: Map<String, Any>,
    ) = bankCardRepository.getBankCardOtpByCardPanWithTarget(cardOtpRequest)

    /**
     * The return type is a star-projected Flow, so callers must cast the emitted items themselves.
     */
    override suspend fun getOwnerCardFullName(cardId: String, destination: String): Flow<*> {
        return bankCardRepository.getOwnerCardFullName(cardId, destination)
    }
}
