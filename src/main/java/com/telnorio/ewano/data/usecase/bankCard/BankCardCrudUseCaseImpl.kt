/*
 * Wraps a bank card repository so that cards come out of it readable and go into it encrypted. The
 * read methods take the repository's flows of ResponseState. On Success they run each card through
 * decrypt or decryptWith, which decrypt the card number and expiry date with the shared secret key
 * and then look up the bank icon and name from the plain number. The write methods encrypt request
 * fields in place with the same key before passing the request on. getBankCards turns the full
 * origin list into a plain list by waiting for the last state of getAllOriginBankCards.
 */
package com.telnorio.ewano.data.usecase.bankCard

import crypto.NavControllerHelper

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepository
import com.telnorio.ewano.core.data.repository.config.ConfigRepository
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.UpdatedHubBankCardEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.NewOriginBankCardRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.UpdateOriginBankCardRequest
import com.telnorio.ewano.core.domain.appConfig.ConfigBanksUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import com.telnorio.ewano.core.domain.general.GeneralUseCase

import digits.normalizeDigitsDefault

import app.helpers.extractDigitsNormalized

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

class BankCardCrudUseCaseImpl(
    private val bankCardRepository: BankCardRepository,
    private val generalUseCase: GeneralUseCase,
    val configBanksUseCase: ConfigBanksUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val configRepository: ConfigRepository,
) : BankCardCrudUseCase {

    private val TAG = "BankCardCrudUseCaseImpl"
    /**
     * Changes the given entity in place and reads the shared key again on every call, so
     * decrypting a list of n cards asks for the key n times. The icon and name lookups must come
     * after the card number is decrypted, since they are keyed on the plain number.
     */
    fun decrypt(bankCard: BankCardEntity) {
        val sharedSecret = generalUseCase.getSharedSecretKey()
        bankCard.cardNumber = NavControllerHelper.decrypt(
            bankCard.cardNumber,
            aes = sharedSecret
        )
        bankCard.expireDate = NavControllerHelper.decrypt(
            bankCard.expireDate,
            aes = sharedSecret
        ).let {

            // A decrypted "0527" becomes "05/27"; any other length, including empty, is stored as
            // "".
            if (it.isNotEmpty() && it.length == 4) it.take(2) + "/" + it.takeLast(
                2
            ) else ""
        }

        bankCard.bankIconUrl = configBanksUseCase.getBankIcon(bankCard.cardNumber)
        bankCard.bankName = configBanksUseCase.getBankName(bankCard.cardNumber)
    }

    /**
     * Same steps as decrypt, but the caller supplies the key; it returns the same entity object it
     * changed.
     */
    private fun decryptWith(bankCard: BankCardEntity, secretKey: String): BankCardEntity {
        bankCard.cardNumber = NavControllerHelper.decrypt(
            bankCard.cardNumber,
            aes = secretKey
        )

        val decrypted = NavControllerHelper.decrypt(
            bankCard.expireDate,
            aes = secretKey
        )
        bankCard.expireDate = if (decrypted.length == 4) {
            "${decrypted.take(2)}/${decrypted.takeLast(2)}"
        } else ""

        bankCard.bankIconUrl = configBanksUseCase.getBankIcon(bankCard.cardNumber)
        bankCard.bankName = configBanksUseCase.getBankName(bankCard.cardNumber)
        return bankCard
    }

    /**
     * Cards in a Success list are decrypted in place and the same response object is emitted;
     * other states pass through untouched.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getOriginBankCards() = (bankCardRepository.getOriginBankCards() as Flow<ResponseState<MutableList<BankCardEntity>?>>)
        .transform { response: ResponseState<MutableList<BankCardEntity>?> ->
            if (response is ResponseState.Success) {
                response.data?.forEach(this@BankCardCrudUseCaseImpl::decrypt)
            }
            emit(response)
        }

    override suspend fun getAllOriginBankCards(): Flow<ResponseState<List<BankCardEntity>>> {
        // Snapshot the secret key once before the transform
        val secretKey = generalUseCase.getSharedSecretKey()
        // A Success with null data becomes a Success with an empty list, and every other state is
        // forwarded as is. flowOn also moves the upstream repository flow onto the IO dispatcher,
        // not only this mapping.
        @Suppress("UNCHECKED_CAST")
        return (bankCardRepository.getOriginBankCards() as Flow<ResponseState<List<BankCardEntity>>>)
            .map { response ->
                if (response is ResponseState.Success<*>) {
                    (response.data ?: emptyList()).map { card -> decryptWith(card, secretKey) }
                        .let { ResponseState.Success<List<BankCardEntity>>(it) }
                } else response
            }
            .flowOn(coroutineDispatchers.ioDispatchers()) // decryption runs on IO thread
    }

    /**
     * Decrypts destination cards in place on Success and emits every state, so loading and error
     * states still reach the collector.
     */
    override suspend fun getDestinationBankCards() = bankCardRepository.getDestinationBankCards()
        .transform { response ->
            if (response is ResponseState.Success<*>) {
                (response.data as List<BankCardEntity>?)?.forEach(this@BankCardCrudUseCaseImpl::decrypt)
            }
            emit(response)
        }

    /**
     * Same in-place decryption, applied to transfer cards.
     */
    override suspend fun getTransferBankCards() = bankCardRepository.getTransferBankCards()
        .transform { response ->
            if (response is ResponseState.Success<*>) {
                (response.data as List<BankCardEntity>?)?.forEach(this@BankCardCrudUseCaseImpl::decrypt)
            }
            emit(response)
        }

    override suspend fun addOriginBankCard(newOriginBankCardRequest: NewOriginBankCardRequest) =
        newOriginBankCardRequest.run {
            // Cuts the card number down to its normalized digits before encrypting, so separators
            // the user typed are not stored. A null result from encrypt is stored as an empty
            // string. The request object itself is changed and then passed to the repository.
            cardNumber = NavControllerHelper.encrypt(
                "",
                strToEncrypt = cardNumber.extractDigitsNormalized().normalizeDigitsDefault(),
                secretKey = generalUseCase.getSharedSecretKey()
            ) ?: ""

            expireDate = NavControllerHelper.encrypt(
                "",
                strToEncrypt = expireDate,
                secretKey = generalUseCase.getSharedSecretKey()
            ) ?: ""

            bankCardRepository.addOriginBankCard(this)
        }

    override suspend fun updateOriginBankCard(
        updateOriginBankCardRequest: UpdateOriginBankCardRequest,
    ) = updateOriginBankCardRequest.run {
        // Only the expiry date is encrypted here; the card number in the request is sent as given.
        expireDate = (NavControllerHelper.encrypt(
            "",
            strToEncrypt = expireDate,
            secretKey = generalUseCase.getSharedSecretKey()
        ) ?: "")


        bankCardRepository.updateOriginBankCard(this)

    }

    override suspend fun updateTransferBankCard(updateOriginBankCard: UpdatedHubBankCardEntity) =
        bankCardRepository.updateTransferBankCard(
            updateOriginBankCard
        )

    override suspend fun deleteOriginBankCard(
        bankCardId: String,
    ) = bankCardRepository.deleteOriginBankCard(bankCardId)

    override fun formatBankCardNumber(cardNumber: String): String {
        // Puts a hyphen between every character, so "1234" becomes "1-2-3-4".
        return cardNumber.toList().joinToString("-")
    }

    override fun removeBankCardNumberSpaces(cardNumber: String): String {
        // Removes hyphens only, which undoes formatBankCardNumber; spaces are kept.
        return cardNumber.replace("-", "")
    }

    /**
     * The origin card list is always read from the backend, so forceRemote changes nothing here.
     */
    override suspend fun getBankCards(forceRemote: Boolean): List<BankCardEntity> {
        // The last state, read to the end: first {} would stop the list flow as it emits, and its catch would then emit again.
        val response = getAllOriginBankCards().last()
        // A Success with null data gives an empty list, and so does any final state that is not
        // Success. Callers therefore cannot tell a failure from an account with no cards.
        return if (response is ResponseState.Success<*>) response.data.orEmpty() else emptyList()
    }
}
