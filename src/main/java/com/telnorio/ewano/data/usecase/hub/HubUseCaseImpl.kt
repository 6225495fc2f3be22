package com.telnorio.ewano.data.usecase.hub

import crypto.NavControllerHelper

import android.content.Context

import app.hub.transfer.DecryptCardsLambda
import app.hub.transfer.TransferFromHubLambda
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.hub.HubRepository
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubAddCardRequest
import com.telnorio.ewano.core.domain.appConfig.ConfigBanksUseCase
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.core.domain.hub.HubUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

@Suppress("UNCHECKED_CAST")
class HubUseCaseImpl(
    val hubRepository: HubRepository,
    private val generalUseCase: GeneralUseCase,
    private val configBanksUseCase: ConfigBanksUseCase,
    val context: Context
) :
    HubUseCase {


    override suspend fun addTransferCard(hubAddCardRequest: HubAddCardRequest): Flow<*> {
        return hubRepository.addCardForCardTransfer(hubAddCardRequest)
    }

    //region getTransfer Cards List
    override suspend fun getDecodedTransferCardsList(): Flow<*> {
        // "TRANSFER" selects the card list kind; getTransferCardsList uses the same value but
        // returns cards still encrypted.
        var cardListResults = hubRepository.getTransferCardsList("TRANSFER")
        // Cards are decrypted in place only when the state carries them; the state is emitted
        // either way, so failures still reach the collector.
        return cardListResults.transform { hubTransferCardsListResult ->
            DecryptCardsLambda(this@HubUseCaseImpl)(hubTransferCardsListResult as ResponseState<List<BankCardEntity>>)
            emit(hubTransferCardsListResult)
        }
    }

    /**
     * Mutates the card itself. Bank icon and name are looked up from the decrypted number, so
     * decryption must come first.
     */
    fun decryptCard(card: BankCardEntity) {
        card.cardNumber = NavControllerHelper.decrypt(card.cardNumber, generalUseCase.getSharedSecretKey())
        card.expireDate = NavControllerHelper.decrypt(card.expireDate, generalUseCase.getSharedSecretKey())
        // A four-digit expiry is split into two halves with a slash; anything else is cleared
        if (card.expireDate.isNotEmpty() && card.expireDate.length==4){
            // For example, a decrypted "0526" becomes "05/26".
            card.expireDate = card.expireDate.take(2) + "/" + card.expireDate.takeLast(2)
        }else{
            card.expireDate = ""
        }
        card.bankIconUrl = configBanksUseCase.getBankIcon(card.cardNumber)
        card.bankName = configBanksUseCase.getBankName(card.cardNumber)
    }

    override suspend fun getTransferCardsList(): Flow<*> =
        hubRepository.getTransferCardsList("TRANSFER")

    override suspend fun inquirySourceCard(sourceBankCardId: String): Flow<*> {
        return hubRepository.inquirySourceCard(sourceBankCardId)
    }

    override suspend fun verifyCard(
        sourceBankCardId: String,
        verifyResultDeepLink: String
    ) = flow<ResponseState<*>> {
        // The lambda takes the verify result deep link first and the source card last; the
        // card is inquired only when the deep link reports a validated OTP.
        TransferFromHubLambda(verifyResultDeepLink, this@HubUseCaseImpl, sourceBankCardId)(this)
    }


}
