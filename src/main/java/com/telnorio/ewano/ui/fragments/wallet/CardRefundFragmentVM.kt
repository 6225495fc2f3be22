package com.telnorio.ewano.ui.fragments.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.domain.appConfig.AllConfigsFromRemoteUseCase
import com.telnorio.ewano.core.domain.appConfig.ConfigBanksUseCase
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.bankCard.BankCardCrudUseCase
import com.telnorio.ewano.core.domain.cash_out.RefundAmountUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import app.wallet.BankCardsCollector
import app.wallet.walletMainBalanceCollector
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the refund form state. The plain var fields are written from fragment callbacks and IO
 * coroutines without synchronization.
 */
@HiltViewModel
class CardRefundFragmentVM @Inject constructor(
    val contentSharedUseCase: ContentSharedUseCase,
    val walletBalanceUseCase: WalletBalanceUseCase,
    val walletBalanceInMemoryOrLocalOrRemoteUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase,
    val configBanksUseCase: ConfigBanksUseCase,
    val bankCardUseCase: BankCardCrudUseCase,
    val crudUseCase: BankCardCrudUseCase,
    val allConfigsFromRemoteUseCase: AllConfigsFromRemoteUseCase,
    val refundAmountUseCase: RefundAmountUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    var selectedCard: BankCardEntity? = null
    var walletBalance: Long = 0L
    var hasOriginCards: Boolean = false
    /** Whether the last origin-card load failed (app.wallet.CardRefundCollector sets it). */
    var cardsLoadFailed: Boolean = false
    var cashOutAmount: Long = 0L

    val cardNumberState = MutableStateFlow("")

    val cardIdState = MutableStateFlow("")

    // The refund amount field's text: cleared to "" by the reset lambdas, set from a pair's first value; the confirm
    // action (app.wallet.CardRefundFragmentLambda 1) reads it as cardNumberState.
    @Suppress("UNCHECKED_CAST")
    val refundAmount get() = cardNumberState as MutableStateFlow<Any?>

    val bankCardsState = MutableStateFlow(ArrayList<BankCardEntity>())

    private val _errorEvents = MutableSharedFlow<String>()
    val errorEvents = _errorEvents.asSharedFlow()

    val isLoadingState = MutableStateFlow(true)

    private val _navigationEvents = MutableSharedFlow<Boolean>()
    val navigationEvents = _navigationEvents

    /**
     * Filled only by getBankCards(true) and handed to the card selection sheet by reference, so
     * later reloads change the list the sheet holds.
     */
    val refundOptions = ArrayList<BankCardEntity>()

    /**
     * Enables confirm only when both strings are non-empty: the amount (cardNumberState) and the
     * card number (cardIdState).
     */
    val formState = combine(
        cardNumberState,
        cardIdState,
    ) { cardNumber, cardId ->
        cardNumber.isNotEmpty() && cardId.isNotEmpty()
    }

    private val _dialogEvent = MutableSharedFlow<InformationDialogEntity>()
    val dialogEvent = _dialogEvent.asSharedFlow()

    private val _processingEvents = MutableSharedFlow<Boolean>()
    val processingEvents = _processingEvents.asSharedFlow()

    var cardId: String = ""

    /**
     * This is a read-only view of a flow with no other reference, so it can never emit.
     */
    val toastEvents = MutableSharedFlow<String>().asSharedFlow()

    private val _infoDialogState = MutableStateFlow(InformationDialogEntity())

    val infoDialogStateFlow = _infoDialogState.asStateFlow()
    val infoDialogState get() = _infoDialogState

    @JvmField val dispatchers = coroutineDispatchers

    // Loading dialog shown while the card list loads
    val dialogEvents = MutableSharedFlow<Boolean>()

    val errorEventFlow = MutableSharedFlow<ResponseState<*>>()

    // Time of the last error event, in epoch milliseconds
    var focusOnCard: Long = 0L

    var minRefundAmount: Long = 0L

    val amountEvents = MutableSharedFlow<ResponseState<*>>()

    // A cash-out whose last card load is older than the expiry (app.wallet.CardRefundFragmentLambda 1)
    // reloads the origin cards first; their results (app.wallet.BankCardsCollector) open the confirmation.
    fun cashOut() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { BankCardsCollector(this@CardRefundFragmentVM).invoke() }
    }

    /**
     * The information dialog content is loaded once per view model, not once per view.
     */
    init {
        // The wallet's main balance, the most a refund may take (minRefundAmount).
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { walletMainBalanceCollector(this@CardRefundFragmentVM) }
        viewModelScope.launch {
            // The card refund entry of the stored dialogs, or an empty dialog when there is none.
            _infoDialogState.value = contentSharedUseCase.getContentFromLocal().informationDialogEntities
                ?.find { it.serviceCategory == "cardRefund" } ?: InformationDialogEntity()
        }
    }

    // Loads origin cards from the remote source, otherwise the cached bank cards
    fun getBankCards(forceRemote: Boolean) {
        val dispatchers = coroutineDispatchers
        // The remote branch returns early, so a forced reload never touches bankCardsState or
        // isLoadingState.
        if (forceRemote) {
            viewModelScope.launch {
                val cards = withContext(dispatchers.ioDispatchers()) { crudUseCase.getBankCards(forceRemote = true) }
                // Clear then addAll runs on the main thread, where the sheet reads the same
                // list.
                refundOptions.clear()
                refundOptions.addAll(cards)
                hasOriginCards = cards.isNotEmpty()
            }
            return
        }
        viewModelScope.launch(dispatchers.ioDispatchers()) {
            bankCardsState.value = ArrayList(bankCardUseCase.getBankCards(forceRemote = false))
            isLoadingState.value = false
        }
    }
}
