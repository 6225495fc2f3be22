/*
 * Holds the event streams the card-management screen collects and the actions that emit on them.
 * Each action launches a coroutine on the dispatcher from ioDispatchersWithSupervisorJob and emits
 * a single value. fetchWalletBalance sends true on refreshEvents, loadCards sends on cardActions
 * or limitEvents, and updateSecondPasswordStatus sends the status name on passwordEvents. Most
 * mutable flows are paired with a read-only view for the fragment, while refreshEvents and
 * toastEvents are exposed directly.
 */
package com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.credit.CreditUseCase
import com.telnorio.ewano.core.domain.profile.ProfileAttrUseCase
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import com.telnorio.ewano.data.enums.LinkedCardCardStatusEnum
import com.telnorio.ewano.data.enums.SecondPasswordStatusEnum
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EwanoCardManagementVM @Inject constructor(
    val walletBalanceUseCase: WalletBalanceUseCase,
    val creditUseCase: CreditUseCase,
    val profileAttrUseCase: ProfileAttrUseCase,
    val profileUpdateUseCase: ProfileUpdateUseCase,
    val profileSharedUseCase: ProfileSharedUseCase,
    val coroutineDispatchers: CoroutineDispatchers,

    ) : ViewModel() {

    val tag = "EwanoCardManagementVM"
    // Events
    val refreshEvents = MutableSharedFlow<Boolean>()
    /**
     * Like refreshEvents, these shared flows are built with no replay or extra buffer. An emit
     * with no collector attached is lost, and with collectors it suspends until each one has taken
     * the value.
     */
    val toastEvents = MutableSharedFlow<String>()
    val cardActions = MutableSharedFlow<Unit>()
    val cardActionsFlow = cardActions.asSharedFlow()
    val blockEvents = MutableSharedFlow<Unit>()
    val blockEventsFlow = blockEvents.asSharedFlow()
    val unblockEvents = MutableSharedFlow<Unit>()
    val unblockEventsFlow = unblockEvents.asSharedFlow()
    val passwordEvents = MutableSharedFlow<String>()
    val passwordEventsFlow = passwordEvents.asSharedFlow()
    val limitEvents = MutableSharedFlow<Unit>()
    val limitEventsFlow = limitEvents.asSharedFlow()
    /**
     * Unlike the event flows, this holds a current value starting at INACTIVE and gives it to each
     * new collector, skipping repeats of the same status.
     */
    val cardStatusState = MutableStateFlow(LinkedCardCardStatusEnum.INACTIVE)
    val cardStatusStateFlow = cardStatusState.asStateFlow()
    private val detailsState = MutableSharedFlow<Unit>()
    val detailsFlow = detailsState.asSharedFlow()
    val settingsEvents = MutableSharedFlow<Unit>()
    val settingsEventsFlow = settingsEvents.asSharedFlow()
    val errorEvents = MutableSharedFlow<String>()
    val errorEventsFlow = errorEvents.asSharedFlow()

    /**
     * Only signals the start of a refresh: it emits true, which the fragment shows as the loading
     * overlay.
     */
    fun fetchWalletBalance() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            refreshEvents.emit(true)
        }
    }

    /**
     * loadCards(true) emits on cardActions and returns early, while loadCards(false) emits on
     * limitEvents instead. Both run in their own coroutine, so the call returns before the emit
     * happens.
     */
    fun loadCards(isActive: Boolean) {
        if (isActive) {
            viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
                cardActions.emit(Unit)
            }
            return
        }
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            limitEvents.emit(Unit)
        }
    }

    var isInitialized = false

    /** True while the card's dynamic password is not active: the password sheet then offers to activate it. */
    val services: Boolean get() = profileUpdateUseCase.getProfileCreditInfo().creditOtp.status != "ACTIVE"


    /**
     * Emits the enum constant's name rather than a display text, and the fragment shows it as a
     * toast.
     */
    fun updateSecondPasswordStatus(status: SecondPasswordStatusEnum) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            passwordEvents.emit(status.name)
        }
    }
}
