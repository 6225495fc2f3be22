/*
 * Holds the state of the direct-debit management screen as public flows, which the fragment and
 * separate loaders and collectors read and write directly. When created, it launches a loader for
 * the information dialog content. The delete request, the profile request and the switch request
 * are each passed as one-shot events: a ResponseState is set, then cleared to null. Bank title and
 * icon are looked up from the bank code.
 */
package com.telnorio.ewano.ui.fragments.direct_debit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.direct_debit.VellaRelManageUseCase
import com.telnorio.ewano.core.domain.direct_debit.GetBankDetailUseCase
import com.telnorio.ewano.core.domain.profile.GetProfileFromRemoteUseCase
import com.telnorio.ewano.core.domain.time.TimeUseCase
import directdebit.ActiveStatus
import app.directdebit.contract.VellaRelInfoDialogLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import app.directdebit.contract.ToggleOff
import app.directdebit.contract.ToggleOn
import com.telnorio.ewano.core.data.ResponseState
import kotlinx.coroutines.launch

/**
 * timeUseCase and coroutineDispatchers are also read by the fragment, for the server time and the
 * IO dispatcher.
 */
class ManageVellaRelViewModel(
   val timeUseCase: TimeUseCase,
    val getBankDetailUseCase: GetBankDetailUseCase,
   val coroutineDispatchers: CoroutineDispatchers,
   val vellaRelManageUseCase: VellaRelManageUseCase,
    val getProfileUseCase: GetProfileFromRemoteUseCase,
    val contentSharedUseCase: ContentSharedUseCase
) : ViewModel() {

    val _informationDialogState =
        MutableStateFlow(InformationDialogEntity())
    val informationDialogFlow = _informationDialogState.asStateFlow()


    init {
        viewModelScope.launch {
            // Loads the direct-debit dialog content; with no matching entry the empty entity stays.
            VellaRelInfoDialogLoader(this@ManageVellaRelViewModel)()
        }
    }

    /**
     * Typed Any and starting at ActiveStatus. The fragment writes ExpiredStatus, ActiveStatus or
     * InactiveStatus to it.
     */
    val _statusState =
        MutableStateFlow<Any>(ActiveStatus)
    val statusFlow = _statusState.asStateFlow()

    val expiryText = MutableStateFlow("")
    val bankTitle = MutableStateFlow("")
    val bankIcon = MutableStateFlow("")
    val isActive = MutableStateFlow(false)

    /**
     * Nullable and starting at 0. It is set from the direct-debit model's expiryDuration.
     */
    val expiryDuration = MutableStateFlow<Int?>(0)
    val maxDailyAmount = MutableStateFlow(0L)
    val bankCode = MutableStateFlow("")
    val contractId = MutableStateFlow("")


    val _bankDetailState =
        MutableStateFlow<Any?>(null)
    val bankDetailFlow = _bankDetailState.asStateFlow()

    val _switchCheckState =
        MutableStateFlow(false)
    /**
     * Returns the same mutable flow, so writes through either name reach the same collectors.
     * toggleState is a cold mapped flow that works out ToggleOn or ToggleOff again for each
     * collector.
     */
    val switchChecked get() = _switchCheckState
    // The switch position as the split-out ToggleStateCollector shows it.
    val toggleState = _switchCheckState.map { if (it) ToggleOn else ToggleOff }

    /**
     * The switch request's state as a one-shot event: VellaRelToggleCollector sets it and then
     * clears it to null; the fragment collects the non-null values.
     */
    val nullableState = MutableStateFlow<ResponseState<*>?>(null)
    /**
     * Drops the null that marks a cleared event. A value equal to the current one is not emitted
     * again.
     */
    val nullableFlow = nullableState.filterNotNull()

    val _errorMessageState = MutableStateFlow<String?>(null)
    val errorMessageFlow = _errorMessageState.asStateFlow()


    val _bankDetailPendingEntityState = MutableStateFlow<Any?>(null)
    val bankDetailPendingEntityFlow = _bankDetailPendingEntityState.asStateFlow()


    val _profileState = MutableStateFlow<ProfileEntity?>(null)
    /**
     * Returns the mutable flow itself, so callers can set the profile through it.
     */
    val profileState get() = _profileState

    /** One-shot states (set, then cleared to null) of the contract delete request and of the profile request. */
    val pendingState = MutableStateFlow<ResponseState<*>?>(null)
    /**
     * Holds the profile request's state as a one-shot event, while pendingState holds the contract
     * delete request's.
     */
    val selectedState = MutableStateFlow<ResponseState<*>?>(null)


    fun updateBankDetails(code: String) {
        // An empty code leaves bankTitle and bankIcon at their previous values.
        if (code.length > 0) {
            bankTitle.value = getBankDetailUseCase.getTitle(code)
            bankIcon.value = getBankDetailUseCase.getBankIconByCode(code)
        }
    }

}
