package com.telnorio.ewano.ui.fragments.credit.register

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.domain.profile.GetProfileFromRemoteUseCase
import com.telnorio.ewano.core.domain.profile.ProfileDataCheckUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine

@HiltViewModel
class CreditAuthorizationViewModel @Inject constructor(
    val walletBalanceUseCase: WalletBalanceUseCase,
    val profileFromRemoteUseCase: GetProfileFromRemoteUseCase,
    val profileDataCheckUseCase: ProfileDataCheckUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * These SharedFlows have no replay buffer, so values emitted while nobody collects are dropped
     * and never reach combinedFlow.
     */
    val flagFlow = MutableSharedFlow<Boolean>()
    /**
     * This starts as an empty string and counts as invalid, since combinedFlow requires non-empty
     * input.
     */
    val inputState = MutableStateFlow("")
    val enabledFlow = MutableSharedFlow<Boolean>()
    var selectedBank = ""
    var nationalCode = ""
    var birthDate = ""
    var phoneNumber = ""
    /** The Gregorian birth date the register request formats. */
    val selectedDate get() = birthDate
    var cachedText = ""
    var cachedBranch = ""
    var cachedAction = ""
    /**
     * combine emits nothing until each of the three flows has emitted at least once. A field that
     * never changes therefore keeps the result from ever reaching collectors.
     */
    val combinedFlow = combine(flagFlow, inputState, enabledFlow) { checked, input, enabled ->
        checked && input.isNotEmpty() && enabled
    }
    /**
     * The mutable flows are exposed read-only through asSharedFlow. Emitting suspends until
     * collectors are present only when a buffer would otherwise be needed.
     */
    val eventFlow = MutableSharedFlow<Any>()
    val eventHolder = eventFlow.asSharedFlow()
    val actionFlow = MutableSharedFlow<Any>()
    val actionHolder = actionFlow.asSharedFlow()

    /** The register request's states (app.credit.authorization.registerCredit). */
    val creditStateFlow = MutableSharedFlow<ResponseState<Any?>>()
    val dataState get() = creditStateFlow
    /** Every state of the remote profile load (app.credit.authorization.loadProfileFromRemote). */
    val profileStateFlow = MutableSharedFlow<Any?>()
    val profileState get() = profileStateFlow
    /** The use case that registers the credit, under the name the split-out bodies use. */
    val registerCreditUseCase: WalletBalanceUseCase get() = walletBalanceUseCase
}
