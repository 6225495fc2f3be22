/*
 * Backs the wallet increase screen: it holds the injected use cases and a set of flows, and hands
 * almost every piece of work to helper classes in app.wallet, which receive this ViewModel and
 * read or write its public members. Data travels one way: helpers emit into the flows or assign
 * the plain fields, and the screen collects the flows. Work starts in the init block (info load
 * and config emission) and in the screen's calls (submit, verify, direct debit, balance reload,
 * confirm event). Most flows are MutableSharedFlow with no replay, so a value emitted while
 * nothing collects is dropped; the two state flows keep their latest value.
 */
package com.telnorio.ewano.ui.fragments.wallet

import com.telnorio.ewano.core.data.source.remote.apiModel.ipg.SubmitIpgRequest
import app.wallet.PayByIpgCollector
import app.wallet.VerifyIpgStatusCollector
import app.wallet.WalletDirectDebitPayer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.MessageEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.IncreaseWalletCoreConfigEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.direct_debit.VellaRelManageUseCase
import com.telnorio.ewano.core.domain.payments.IpgTagsUseCase
import com.telnorio.ewano.core.domain.payments.PayByIpgUseCase
import com.telnorio.ewano.core.domain.wallet.CalculateWithDireDebitUseCase
import com.telnorio.ewano.core.domain.wallet.DirectDebitBadgeDataUseCase
import com.telnorio.ewano.core.domain.wallet.DirectDebitPaymentUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import app.wallet.WalletIncreaseConfigEmitter
import app.wallet.WalletIncreaseInfoLoader
import app.wallet.WalletIncreaseBalanceCollector
import app.wallet.WalletBalanceFetcher
import app.wallet.WalletEvent
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitBadgeData

/**
 * Every constructor parameter is a public val, so the app.wallet helpers that receive this
 * ViewModel can reach each use case directly.
 */
@HiltViewModel
class WalletIncreaseFragmentVM @Inject constructor(
    val ipgUseCase: PayByIpgUseCase,
    val contentSharedUseCase: ContentSharedUseCase,
    val walletBalanceUseCase: WalletBalanceUseCase,
    val walletBalanceInMemoryOrLocalOrRemoteUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase,
    val configSharedUseCase: ConfigSharedUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    val ipgTagsUseCase: IpgTagsUseCase,
    val directDebitBadgeDataUseCase: DirectDebitBadgeDataUseCase,
    val calculateWithDireDebitUseCase: CalculateWithDireDebitUseCase,
    val directDebitPaymentUseCase: DirectDebitPaymentUseCase,
    val vellaRelManageUseCase: VellaRelManageUseCase
) : ViewModel() {
    val tag: String = "WalletIncreaseFragmentVM"

    // The IPG use case under the name the split-out bodies read (app.wallet.PayByIpgCollector, VerifyIpgStatusCollector).
    val payByIpgUseCase: PayByIpgUseCase get() = ipgUseCase

    // Submits the IPG request; every state goes to the shared collector (app.wallet.PayByIpgCollector).
    suspend fun submitIpgRequest(request: SubmitIpgRequest) = PayByIpgCollector(this, request).run()

    // Pays the increase from the direct debit contract (app.wallet.WalletDirectDebitPayer).
    suspend fun increaseByDirectDebit(paymentId: String, amount: Long) {
        // Unlike the other helpers, this one takes the ViewModel as its last argument; it runs in
        // the caller's coroutine, so the caller suspends until the payment flow finishes.
        WalletDirectDebitPayer(paymentId, amount, this).invoke()
    }
    // The screen's calls (WalletIncreaseFragment): the payment return reference is verified through
    // app.wallet.VerifyIpgStatusCollector, and the loading flag is loadingEvents.
    fun verifyStatus(reference: String) {
        // Inside launch, plain this is the CoroutineScope, so the qualified this@ is needed to
        // pass the ViewModel; the job belongs to viewModelScope and is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch { VerifyIpgStatusCollector(this@WalletIncreaseFragmentVM, reference).run() }
    }
    /**
     * A getter, not an initializer, so loadingEvents, declared further down, is read at access
     * time rather than during construction; both names return the same flow instance.
     */
    val isLoadingLiveData: SharedFlow<Boolean> get() = loadingEvents

    // The screen asks for its preset amount buttons once its collectors run: the core config (limits
    // and amounts) is emitted again, since descriptionEvents keeps no value for late collectors.
    fun fetchPendingButtons() {
        // The launch scope is passed to the emitter as its CoroutineScope.
        viewModelScope.launch { WalletIncreaseConfigEmitter(this@WalletIncreaseFragmentVM).invoke(this) }
    }

    // The flows the screen's collectors read (app.wallet.Increase*FlowCollector -> WalletIncreaseCollector kinds 2, 4-7,
    // 3 = stateFlow), filled by WalletIncreaseViewModelCollector's handlers (app.wallet.WalletIncreaseHandlers).
    val firstFlow = MutableSharedFlow<ResponseState<*>>()
    val secondFlow = MutableSharedFlow<ResponseState<*>>()
    /**
     * Unlike its neighbours, this flow carries the badge data paired with its direct debit state
     * rather than a ResponseState.
     */
    val thirdFlow = MutableSharedFlow<Pair<DirectDebitBadgeData, DirectDebitState>>()
    val fourthFlow = MutableSharedFlow<ResponseState<*>>()
    val fifthFlow = MutableSharedFlow<ResponseState<*>>()
    @JvmField val responseFlow = fourthFlow
    @JvmField val dispatchers = coroutineDispatchers

    // Reloads the wallet balance after a contract activation (WalletIncreaseCollector kind 7).
    fun getWalletDetail() {
        viewModelScope.launch { WalletIncreaseBalanceCollector(this@WalletIncreaseFragmentVM)() }
    }

    // The confirm button's event (app.wallet.WalletIncreaseFragmentAction 2): the wallet balance for
    // paying the amount (app.wallet.WalletBalanceFetcher).
    suspend fun onEvent(event: WalletEvent) = when (event) {
        is WalletEvent.CharePayLoan -> WalletBalanceFetcher(this, event.amount)()
    }

    var amountText = ""
    var currencyText = ""

    /**
     * Kotlin runs this block in declaration order with the property initializers, between those
     * above it and those below it.
     */
    init {
        // The two launches are separate coroutines, so the info load and the config emission do
        // not wait for each other.
        viewModelScope.launch { WalletIncreaseInfoLoader(this@WalletIncreaseFragmentVM).invoke(this) }
        viewModelScope.launch { WalletIncreaseConfigEmitter(this@WalletIncreaseFragmentVM).invoke(this) }
    }

    private val _amountEvents =
        MutableSharedFlow<ResponseState<*>>()
    /**
     * Typed as MutableSharedFlow so the helpers can emit into it directly.
     */
    val amountEvents: MutableSharedFlow<ResponseState<*>> = _amountEvents
    // The IPG submit states (app.wallet.WalletIpgResponseHandler) under the name the screen's collector reads.
    val stateFlow: SharedFlow<ResponseState<*>> get() = amountEvents
    private val _amountChannel = MutableSharedFlow<String>()
    val amountChannel: SharedFlow<String> = _amountChannel.asSharedFlow()
    /**
     * Both limits stay 0 until the config emitter assigns them.
     */
    var minAmount = 0L
    var maxAmount = 0L
    var amountDisplay = "0"
    var selectedAmount: Long? = null
    var descriptionText = ""
    /**
     * With no replay, emit hands a value only to collectors already subscribed, and suspends until
     * each of them has taken it; with none subscribed, the value is lost.
     */
    val descriptionEvents = MutableSharedFlow<IncreaseWalletCoreConfigEntity>()

    private val _dialogEvents = MutableSharedFlow<MessageEntity>()
    val dialogEvents: SharedFlow<MessageEntity> = _dialogEvents.asSharedFlow()

    private val _errorEvents = MutableSharedFlow<MessageEntity>()
    val errorEvents: SharedFlow<MessageEntity> = _errorEvents.asSharedFlow()

    private val _loadingEvents = MutableSharedFlow<Boolean>()
    val loadingEvents: SharedFlow<Boolean> = _loadingEvents.asSharedFlow()

    /**
     * Starts with a default InformationDialogEntity; as a StateFlow it keeps only the latest value
     * and skips one equal to the current one.
     */
    private val _infoDialogState =
        MutableStateFlow<InformationDialogEntity>(InformationDialogEntity())
    val infoDialogEvents: StateFlow<InformationDialogEntity> =
        _infoDialogState.asStateFlow()
    // Written by app.wallet.WalletIncreaseInfoLoader.
    val infoDialogState: MutableStateFlow<InformationDialogEntity> get() = _infoDialogState

    private val _navigationEvents = MutableSharedFlow<String>()
    val navigationEvents: SharedFlow<String> = _navigationEvents.asSharedFlow()

    /**
     * Null until a message state is assigned, so collectors see null first.
     */
    val messageState = MutableStateFlow<ResponseState<*>?>(null)
    var selectedDate: Long? = null
}
