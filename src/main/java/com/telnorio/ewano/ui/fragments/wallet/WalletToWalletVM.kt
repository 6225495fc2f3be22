/*
 * Holds the state of the wallet-to-wallet transfer form: three input StateFlows, a validity flow
 * combined from them, the transfer limits, and flows for dialogs, config and responses. Input
 * events from the screen pass through handleEvent into the StateFlows, and formValidityFlow
 * recomputes whenever any of them changes. On creation, the init block starts a config collector
 * and a dialog collector from app.wallet, and load() starts two balance loaders on the IO
 * dispatcher. Each helper receives this ViewModel and reads or writes its public members.
 */
package com.telnorio.ewano.ui.fragments.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.configuration.WalletTransferCoreConfigEntity
import com.telnorio.ewano.core.data.source.entity.config.MessageEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.credit_transfer.CreditTransferUseCase
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import events.NavControllerHelper

import java.util.Objects

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import app.wallet.IsAmountOK
import app.wallet.MainWalletBalanceIdLoader
import app.wallet.UpdateAmount
import app.wallet.UpdatePhoneNumber
import app.wallet.WalletToWalletBalanceLoader
import app.wallet.walletTransferConfigCollector
import app.wallet.walletTransferDialogLambda

@HiltViewModel
class WalletToWalletVM @Inject constructor(
    walletBalanceRemoteLocalOrInMemoryUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase,
    contentSharedUseCase: ContentSharedUseCase,
    configSharedUseCase: ConfigSharedUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    profileSharedUseCase: ProfileSharedUseCase,
    private val transferUseCase: CreditTransferUseCase,
) : ViewModel() {
    /**
     * The constructor parameters are not properties, so they are re-published here under public
     * names the helpers can reach.
     */
    val walletBalanceUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase =
        walletBalanceRemoteLocalOrInMemoryUseCase
    val contentSharedUseCase: ContentSharedUseCase = contentSharedUseCase
    val configSharedUseCase: ConfigSharedUseCase = configSharedUseCase
    val profileSharedUseCase = profileSharedUseCase
    val tag = "WalletToWalletVM"
    /** The transfer use case under the name the split-out submit (app.wallet.CreditTransferSubmitter) reads. */
    val creditTransferUseCase: CreditTransferUseCase get() = transferUseCase
    var sourceWalletId = ""
    var destinationWalletId = ""
    val sourceWalletInput = MutableStateFlow("")
    val amountInput = MutableStateFlow("")
    val descriptionInput = MutableStateFlow("")

    var minTransferAmount = 0L
    var maxTransferAmount = 0L
    var selectedIndex = 0

    var currencyText: String = ""

    /**
     * combine emits only after every source has a value. All three start as "", so the first
     * result is false. Commas are removed before parsing, so "12,500" is compared as 12500 against
     * selectedIndex (the configured minimum; minTransferAmount holds the maximum). Because the empty checks run first with &&, the parse is reached only
     * when every field is non-empty.
     */
    val formValidityFlow =
        combine(
            sourceWalletInput,
            amountInput,
            descriptionInput
        ) { amount, phone, description ->

            amount.isNotEmpty() && phone.isNotEmpty() && description.isNotEmpty() && amount.replace(
                ",",
                ""
            ).toLongOrNull()!! >= selectedIndex
        }

    val messageEvents = MutableSharedFlow<Long>()

    /**
     * Runs in declaration order with the property initializers, before those for the dialog, info,
     * config and response flows declared below it.
     */
    init {
        viewModelScope.launch { walletTransferConfigCollector(this@WalletToWalletVM) }
        viewModelScope.launch { walletTransferDialogLambda(this@WalletToWalletVM) }
    }

    private val _dialogEvents = MutableSharedFlow<MessageEntity>()
    val dialogEvents: SharedFlow<MessageEntity> = _dialogEvents.asSharedFlow()
    val infoDialogState =
        MutableStateFlow<InformationDialogEntity>(InformationDialogEntity())
    val infoDialogEvents: StateFlow<InformationDialogEntity> =
        infoDialogState.asStateFlow()
    /**
     * Despite its name, this flow carries the transfer config entity, not a loading flag.
     */
    val loadingEvents = MutableSharedFlow<WalletTransferCoreConfigEntity>()
    val navigationEvents = MutableSharedFlow<ResponseState<*>>()

    fun load() {
        // The two loaders run as separate coroutines on the IO dispatcher, with no order between
        // them; each call to load starts both again.
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { WalletToWalletBalanceLoader(this@WalletToWalletVM).load() }
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { MainWalletBalanceIdLoader(this@WalletToWalletVM).load() }
    }

    /** The amount callback (CallbackDispatcher kind 22) hands its events in under this name. */
    fun handleAction(event: NavControllerHelper) = handleEvent(event)

    /** The contact pick (DispatchListener) hands the picked number in under this name. */
    fun onEvent(event: NavControllerHelper) = handleEvent(event)

    fun handleEvent(event: NavControllerHelper) {
        Objects.toString(event)
        // A when statement, not an expression, so event types it does not list have no effect;
        // UpdateAmount writes sourceWalletInput, the value formValidityFlow parses as the amount,
        // while UpdatePhoneNumber writes amountInput.
        when (event) {
            is UpdateAmount -> sourceWalletInput.value =
                event.value

            is UpdatePhoneNumber -> amountInput.value = event.value
            // Matched by equality with the single instance; clearing sourceWalletInput makes
            // formValidityFlow emit false.
            IsAmountOK.INSTANCE -> sourceWalletInput.value = ""
        }
    }
}
