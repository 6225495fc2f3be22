/*
 * Declares bank card operations: adding, deleting, listing and updating cards, getIbn lookup,
 * owner name, AES key, balance and OTP requests, each as an untyped Flow. It also declares two
 * synchronous config lookups for transfer limits and OTP time.
 */
package com.telnorio.ewano.core.data.repository.bankCard

import com.telnorio.ewano.core.data.source.entity.bankCard.UpdatedHubBankCardEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.NewOriginBankCardRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.UpdateOriginBankCardRequest

import kotlinx.coroutines.flow.Flow

interface BankCardRepository {
    suspend fun addOriginBankCard(newOriginBankCardRequest: NewOriginBankCardRequest): Flow<*>
    suspend fun deleteOriginBankCard(bankCardId: String): Flow<*>
    suspend fun getOriginBankCards(): Flow<*>
    suspend fun getDestinationBankCards(): Flow<*>
    suspend fun getTransferBankCards(): Flow<*>
    /**
     * Both parameters default to empty strings, so callers may pass only a PAN or only an id.
     */
    suspend fun getIbn(pan: String = "", id: String = ""): Flow<*>
    suspend fun getOwnerCardFullName(cardId: String, destination: String): Flow<*>
    suspend fun updateOriginBankCard(updateOriginBankCardRequest: UpdateOriginBankCardRequest): Flow<*>
    suspend fun updateTransferBankCard(
        updateOriginBankCardRequest: UpdatedHubBankCardEntity
    ): Flow<*>

    suspend fun getBankCardAesSecurityKey(bankCardId: String): Flow<*>
    suspend fun getBankCardBalance(
        cvv2: String,
        secondPassword: String,
        bankCardId: String,
        amount: Long
    ): Flow<*>

    suspend fun getBankCardOtp(cardOtpRequest: Map<String, Any>): Flow<*>

    suspend fun getBankCardOtpByCardPanWithTarget(cardOtpRequest: Map<String, Any>): Flow<*>
    suspend fun getBankCardOtpByCardIdWithTarget(cardOtpRequest: Map<String, Any>): Flow<*>
    /**
     * Returns whether transfers from the card are allowed, plus the minimum and maximum amount.
     */
    fun getTransferFromBankCardPossibilityAndMinimumAmount(bankCardNumber: String): Triple<Boolean, Long?, Long?>
    /**
     * Chooses between the transfer OTP time and the balance OTP time.
     */
    fun getTransferOtpTime(isTransfer: Boolean): Long
}
