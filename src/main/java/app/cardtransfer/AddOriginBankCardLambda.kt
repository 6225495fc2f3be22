/*
 * Builds an add-card request from the transfer model's source card number and expiry, sends it,
 * and passes each emitted response state to selectSourceCardLambda along with the flag.
 */
package app.cardtransfer

import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.NewOriginBankCardRequest
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM
import formatting.formatExpireDate
import app.helpers.extractDigitsNormalized
import com.telnorio.ewano.core.data.ResponseState

/**
 * Adds a new origin card and hands the resulting state to the event collector.
 */
suspend fun addOriginBankCardLambda(vm: CardTransferPDPFragmentVM, forDest: Boolean) {
    val rawCardNumber = vm.cardTransferModel().sourceCardNumber.extractDigitsNormalized()
    val request = NewOriginBankCardRequest().apply {
        cardNumber = rawCardNumber
        // The expiry is the pair's first and second parts joined, reduced to digits, then
        // formatted.
        expireDate = (vm.cardTransferModel().expirationDate.first + vm.cardTransferModel().expirationDate.second).extractDigitsNormalized().formatExpireDate()
    }
    vm.bankCardCrudUseCase.addOriginBankCard(request).collect { state ->
        selectSourceCardLambda(state as ResponseState<*>, vm, forDest)
    }
}
