package com.telnorio.ewano.ui.fragments.invoice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.invoice.cancelListener
import app.invoice.creditInfoCollector
import app.invoice.walletBalanceUpdater

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.GiftCardDetailsEntity
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.invoice.InvoiceUseCase
import com.telnorio.ewano.core.domain.profile.GetProfileFromRemoteUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class InvoiceViewModel(
    val invoiceUseCase: InvoiceUseCase,
    val walletBalanceInMemoryOrLocalOrRemoteUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase,
    val configSharedUseCase: ConfigSharedUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    val profileSharedUseCase: GetProfileFromRemoteUseCase,
) : ViewModel() {

    val className = InvoiceViewModel::class.java.name
    val eventsFlow = MutableSharedFlow<Pair<Boolean, String>>()

    val isLoading = MutableStateFlow(false)

    /** Whether the invoice list is being dragged or settling (ScrollListener 1 sets it). */
    val scrollingFlow = MutableStateFlow(false)

    /**
     * With replay = 1 the last side effect is re-delivered to each new collector, so a screen that
     * resubscribes sees it again.
     */
    val sideEffectsFlow = MutableSharedFlow<ResponseState<*>>(replay = 1)
    val sideEffectsReadOnly = sideEffectsFlow.asSharedFlow()
    val transactionIdState = MutableStateFlow("")

    /** The loaded invoice details, as the list the screen's banners show (the data of each successful load). */
    val items get() = sideEffectsReadOnly.filterIsInstance<ResponseState.Success<*>>().map { listOfNotNull<Any>(it.data) }

    /** Whether the details are loading, as the screen's state collector reads it. */
    val state get() = sideEffectsReadOnly.map { if (it is ResponseState.Loading) InvoiceState.ShowLoading else InvoiceState.Initial }

    /** Each finished details load as a Result: the screen shows the banners on success and the empty banner on failure. */
    val paymentBanners get() = sideEffectsReadOnly.filter { it !is ResponseState.Loading }.map {
        if (it is ResponseState.Error<*>) Result.failure<Any?>(it.localException ?: Exception()) else Result.success<Any?>(it.data)
    }

    //History Details Invoice
    var giftCardDetails: GiftCardDetailsEntity? = null

    var configurationEntity: NewConfigurationEntity? = null

    /**
     * Each state of getInvoiceDetails goes to the side-effect flow, and every call starts a new
     * coroutine.
     */
    fun processTransaction(transActionId: String, type: String) {
        // The supervisor-job dispatcher keeps a failure in this load from cancelling sibling
        // coroutines launched the same way.
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            // loads the invoice details of the given transaction
            invoiceUseCase.getInvoiceDetails(transActionId, type).collect { cancelListener(it as ResponseState<*>) }
        }
    }

    /**
     * Refreshes the wallet balance in the background; nothing is returned to the screen.
     */
    fun updateWallet() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            walletBalanceUpdater()
        }
    }

    /**
     * Fetches the remote profile in the background so the stored profile is up to date.
     */
    fun updateProfile() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            creditInfoCollector()
        }
    }

}

/** Whether the invoice screen waits for its details (ShowLoading) or not (Initial). */
sealed class InvoiceState {
    object Initial : InvoiceState()
    object ShowLoading : InvoiceState()
}
