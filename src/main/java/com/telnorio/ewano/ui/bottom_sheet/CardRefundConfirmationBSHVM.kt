package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.R
import com.telnorio.ewano.core.domain.appConfig.AllConfigsFromRemoteUseCase
import com.telnorio.ewano.core.domain.appConfig.ConfigBanksUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import com.telnorio.ewano.core.domain.payments.CashOutUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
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
     */
    private val _state = MutableSharedFlow<CashOutState>()
    val state: SharedFlow<CashOutState> = _state.asSharedFlow()

    private val _events = MutableSharedFlow<CashOutEvent>()
    val events: SharedFlow<CashOutEvent> = _events.asSharedFlow()
    /**
     * Starts as true before any refund request is made.
     */
    val isProcessing = MutableStateFlow(true)

    /**
     * First step of the masked-card path: the credit info supplies buyId and walletId, which are
     * then used to credit the card. Loading events fire once per step.
     */
    private suspend fun fetchCreditInfoAndCashOut(amount: String, cardId: String) {
        cashOutUseCase.getCreditInfo(
            onLoadingStart = {
                _events.emit(CashOutEvent.ShowLoading)
            },
            onLoadingFinish = {
                _events.emit(CashOutEvent.HideLoading)
            },
            amount = amount,
            cardId = cardId,
            onSuccess = { credit ->
                viewModelScope.launch {
                    // A missing buyId or walletId is passed on as an empty string rather than
                    // stopping the payout.
                    cashOutByBuyIdAndWalletId(
                        amount = amount,
                        buyId = credit.buyId.orEmpty(),
                        walletId = credit.walletID.orEmpty()
                    )
                }
            },
            onFailure = { message, errorMessage, errorCode ->
                _state.emit(
                    CashOutState.Failure(
                        UiText.DynamicString(errorMessage)
                    )
                )
            },
        )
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

    private suspend fun cashOutByDestination(amount: String, cardNumber: String) {

        // Every failure here maps to bank_service_not_available, whatever message or code is
        // returned.
        cashOutUseCase.invoke(
            onLoadingStart = {
                _events.emit(CashOutEvent.ShowLoading)
            },
            onLoadingFinish = { error ->
                _events.emit(CashOutEvent.HideLoading)
            },
            amount = amount,
            cardNumber = cardNumber,
            onSuccess = { paymentResult ->
                viewModelScope.launch {
                    // Emitted from a new coroutine in viewModelScope, so the emit does not hold up
                    // the use case's onSuccess.
                    _state.emit(
                        CashOutState.Success(
                            paymentResult = paymentResult
                        )
                    )
                }
            },
            onFailure = { message, errorMessage, errorCode ->
                _state.emit(
                    CashOutState.Failure(
                        UiText.StringResource(R.string.bank_service_not_available)
                    )
                )
            },
        )
    }

    /**
     * Second step of the masked-card path; it runs in its own coroutine launched from the credit
     * info success.
     */
    private suspend fun cashOutByBuyIdAndWalletId(amount: String, buyId: String, walletId: String) {

        cashOutUseCase.getCreditTheCard(
            onLoadingStart = {
                _events.emit(CashOutEvent.ShowLoading)
            },
            onLoadingFinish = { error ->
                _events.emit(CashOutEvent.HideLoading)
            },
            amount = amount,
            buyId = buyId,
            walletId = walletId,
            onSuccess = { paymentResult ->
                _state.emit(
                    CashOutState.Success(
                        paymentResult = paymentResult
                    )
                )
            },
            onFailure = { message, errorMessage, errorCode ->
                _state.emit(
                    CashOutState.Failure(
                        UiText.StringResource(R.string.bank_service_not_available)
                    )
                )
            },
        )
    }

}
