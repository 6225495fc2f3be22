/*
 * Builds a CardTransferSubmitRequest from the PDP view model's state, then submits it and feeds
 * every emitted state to SubmitCardTransferCollector with code 1. Three request fields are
 * encrypted with NavControllerHelper.encrypt, using the key passed in and the general use case's
 * shared secret.
 */
package app.cardtransfer

import app.helpers.extractDigitsNormalized
import app.helpers.parseLongIgnoringCommas
import app.ui.dialog.normalizeDigits
import app.ui.dialog.normalizeNumber
import com.telnorio.ewano.core.data.source.remote.apiModel.card_transfer.CardTransferSubmitRequest
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM
import kotlinx.coroutines.CoroutineScope
import crypto.NavControllerHelper

class SubmitCardTransferLambda(
    private val viewModel: CardTransferPDPFragmentVM,
    private val cardId: String,
    private val encryptKey: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sourceCardNumber = viewModel.sourceCardNumber
        
        val request = CardTransferSubmitRequest().apply {
            id = cardId
            // The amount string from model() is passed through normalizeNumber and
            // parseLongIgnoringCommas to produce the Long the request takes.
            amount = viewModel.model().amount.normalizeNumber().parseLongIgnoringCommas()
            // Each encrypted field falls back to an empty string when encrypt returns null, so the
            // request is still sent.
            cvv2 = NavControllerHelper.encrypt(
                encryptKey, 
                sourceCardNumber.extractDigitsNormalized().normalizeDigits(), 
                viewModel.generalUseCase.sharedSecretKey
            ) ?: ""
            pin = NavControllerHelper.encrypt(
                encryptKey, 
                viewModel.pin.extractDigitsNormalized().normalizeDigits(), 
                viewModel.generalUseCase.sharedSecretKey
            ) ?: ""
            destinationCardNumber = NavControllerHelper.encrypt(
                encryptKey, 
                viewModel.model().destinationCardNumber.normalizeNumber(), 
                viewModel.generalUseCase.sharedSecretKey
            ) ?: ""
            description = viewModel.model().description
        }
        // collect suspends this coroutine until the submit flow completes, handing each state to
        // the collector in order.
        viewModel.cardTransferUseCase.submit(request).collect(
            SubmitCardTransferCollector(viewModel, encryptKey, 1)
        )
    }
}
