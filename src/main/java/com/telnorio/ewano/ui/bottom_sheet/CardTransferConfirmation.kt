package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.viewModelScope
import app.cardselection.TransferConfirmationCollector
import com.telnorio.ewano.core.data.source.entity.other.CardTransferModel
import kotlinx.coroutines.launch

/**
 * Confirms the submitted card transfer (its payment id) with the card secrets the model carries
 * encrypted; the dynamic password goes as the encrypted pin, so no separate SMS code is sent.
 */
fun TransferConfirmationBottomSheetVM.pdpCapable(model: CardTransferModel) {
    pinCode = model.paymentId
    viewModelScope.launch { TransferConfirmationCollector(this@pdpCapable, model, "").collectState() }
}
