package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.domain.appConfig.AllConfigsFromRemoteUseCase
import com.telnorio.ewano.core.domain.appConfig.ConfigBanksUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import com.telnorio.ewano.core.domain.payments.CashOutUseCase
import com.telnorio.ewano.core.data.ResponseState
import app.cardselection.CashOutByDestinationCoroutine
import app.cardselection.CashOutByIdCoroutine
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CardRefundConfirmationBSHVM @Inject constructor(
    val cashOutUseCase: CashOutUseCase,
    val configBanksUseCase: ConfigBanksUseCase,
    val bankCardUseCase: BankCardCrudUseCase,
    val allConfigsFromRemoteUseCase: AllConfigsFromRemoteUseCase,
) : ViewModel() {
    private val tag = "CardRefundConfirmationBSHVM"

    /**
     * No replay or buffer: emit waits for active collectors and is dropped when there are none.
     * The cash-out states reach it through app.cardselection.CreditManagementNavigation.
     */
    val refundState = MutableSharedFlow<ResponseState<*>>()

    /** Whether the sheet may be dismissed; the refund state collector clears it while a request runs. */
    val isCancelable = MutableStateFlow(true)
    /**
     * Starts as false before any refund request is made.
     */
    val isProcessing = MutableStateFlow(false)

    /**
     * Masked-card path: the saved card id and the amount go to the cash-out by id.
     */
    private suspend fun fetchCreditInfoAndCashOut(amount: String, cardId: String) {
        CashOutByIdCoroutine(this, amount, cardId)()
    }

    fun refund(amount: String, destinationCardNumber: String, cardId: String) {
        // masked card numbers are paid out through the saved card id
        if (destinationCardNumber.contains("*")) {
            viewModelScope.launch {
                fetchCreditInfoAndCashOut(amount, cardId)
            }
        } else {
            // A full, unmasked card number is paid out directly to that destination.
            viewModelScope.launch {
                cashOutByDestination(amount, destinationCardNumber)
            }
        }
    }

    /** The names the confirm action (app.cardselection.CardRefundAction) uses: the cancelable flag, the remote config, and refund with the card id first. */
    val stateFlow get() = isCancelable
    val configUseCase get() = allConfigsFromRemoteUseCase
    fun refundCard(cardId: String, amount: String, destinationCardNumber: String) = refund(amount, destinationCardNumber, cardId)

    private suspend fun cashOutByDestination(amount: String, cardNumber: String) {
        CashOutByDestinationCoroutine(this, amount, cardNumber)()
    }

}
