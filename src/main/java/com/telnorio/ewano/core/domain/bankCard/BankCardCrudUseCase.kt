/*
 * Declares bank card reads and changes. Most members suspend and return an untyped Flow that
 * callers must collect. The two card-number helpers are plain String-to-String calls. getBankCards
 * is the only member that returns a List directly. The add and update mutations take request or
 * entity objects, while delete takes only the card id.
 */
package com.telnorio.ewano.core.domain.bankCard

import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.UpdatedHubBankCardEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.NewOriginBankCardRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.UpdateOriginBankCardRequest
import kotlinx.coroutines.flow.Flow

interface BankCardCrudUseCase {
    suspend fun getTransferBankCards(): Flow<*>
    suspend fun getDestinationBankCards(): Flow<*>
    suspend fun getOriginBankCards(): Flow<*>
    /**
     * Pure String helpers with no flow or suspension, so they can be called from any thread
     * without a coroutine.
     */
    fun removeBankCardNumberSpaces(cardNumber: String): String
    fun formatBankCardNumber(cardNumber: String): String
    /**
     * Each mutation emits the repository's ResponseState states (loading, then the result).
     */
    suspend fun addOriginBankCard(newOriginBankCardRequest: NewOriginBankCardRequest): Flow<*>
    suspend fun updateOriginBankCard(updateOriginBankCardRequest: UpdateOriginBankCardRequest): Flow<*>
    /**
     * Takes an UpdatedHubBankCardEntity, unlike the origin-card update, which takes an
     * UpdateOriginBankCardRequest.
     */
    suspend fun updateTransferBankCard(updateOriginBankCardRequest: UpdatedHubBankCardEntity): Flow<*>
    suspend fun deleteOriginBankCard(bankCardId: String): Flow<*>
    suspend fun getAllOriginBankCards(): Flow<*>
    /**
     * The origin cards of the first finished load, decrypted; empty after an error.
     */
    suspend fun getBankCards(forceRemote: Boolean): List<BankCardEntity>
}
