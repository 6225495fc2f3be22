package com.telnorio.ewano.ui.fragments.card_transfer

import androidx.lifecycle.viewModelScope
import app.cardtransfer.addOriginBankCardLambda
import app.cardtransfer.fetchAesKeyCoroutine
import kotlinx.coroutines.launch

// The PDP screen's card requests whose split-out bodies use the app's shared string helpers.

// A card not saved yet is added first; its result goes on to the OTP (forOtp) or the AES key.
fun CardTransferPDPFragmentVM.addOriginBankCard(forOtp: Boolean) {
    viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { addOriginBankCardLambda(this@addOriginBankCard, forOtp) }
}

fun CardTransferPDPFragmentVM.fetchAESKey(cardId: String) {
    viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { fetchAesKeyCoroutine(this@fetchAESKey, cardId) }
}

// After a new card is added for the transfer, its AES key is fetched.
fun CardTransferPDPFragmentVM.requestForDestCard(cardId: String) = fetchAESKey(cardId)

fun CardTransferPDPFragmentVM.requestTransferInvoice(isTransfer: Boolean, isRetry: Boolean) {
    fetchAESKey(cardTransferModel.sourceCardId)
}
