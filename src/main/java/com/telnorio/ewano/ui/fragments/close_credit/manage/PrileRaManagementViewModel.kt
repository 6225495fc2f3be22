package com.telnorio.ewano.ui.fragments.close_credit.manage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.close_credit.PrileRaCycleEntity
import com.telnorio.ewano.core.data.source.entity.close_credit.PrileRaOwnershipEntity
import app.prilera.summary
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase
import com.telnorio.ewano.core.domain.support.SupportUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PrileRaManagementViewModel @Inject constructor(
    private val prileRaUseCase: PrileRaUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    private val supportUseCase: SupportUseCase
) : ViewModel() {

    var accountId: String? = null
    @JvmField
    var isRefreshing = false
    lateinit var prileRaDebts: PrileRaOwnershipEntity
    var isLoaded = false
    @JvmField
    var lastUpdatedAt = 0L
    /** The ownership of the last loaded cycle (PrileRaCollector), null until then or when absent. */
    @JvmField
    var ownership: PrileRaOwnershipEntity? = null
    /** Whether the last loaded cycle lets the user cancel (PrileRaCollector). */
    @JvmField
    var hasPendingLoad = false

    private val tag = PrileRaManagementViewModel::class.java.simpleName
    /**
     * The state starts as Loading, so the first loadSummaryAndDebts call fetches and the fragment
     * shows its loader until the result replaces it.
     */
    private val responseState = MutableStateFlow<ResponseState<*>>(ResponseState.Loading)
    val uiState = responseState.asStateFlow()
    /** The cycle states (PrileRaCollector variant 1) under the name app.prilera.LoadStateCollector collects. */
    @Suppress("UNCHECKED_CAST")
    val cycleState get() = uiState as StateFlow<ResponseState<PrileRaCycleEntity?>>
    private val eventFlow = MutableSharedFlow<String>()
    val actionFlow = eventFlow.asSharedFlow()
    val supportPhone by lazy { supportUseCase.supportTell }

    /** The use case and state under the names the split-out bodies (app.prilera) use. */
    val repository: PrileRaUseCase get() = prileRaUseCase
    val supportInfoSource: SupportUseCase get() = supportUseCase
    @JvmField
    val _responseState = responseState
    val _state get() = responseState
    /** The exit request's states, forwarded by PrileRaCollector variant 0. */
    @JvmField
    val _eventFlow = MutableSharedFlow<ResponseState<*>>()

    fun loadSummaryAndDebts(creditAccountId: String) {
        // Loading and Error both refetch. A second call during a pending fetch also launches a
        // fetch, because the state is still Loading.
        when (responseState.value) {
            is ResponseState.Loading -> {
                viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
                    summary(creditAccountId)
                }
            }

            is ResponseState.Error<*> -> {
                viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
                    summary(creditAccountId)
                }
            }

            is ResponseState.Success<*> -> {
                // Data is already loaded; republish the current state
                viewModelScope.launch {
                    // StateFlow drops a value equal to its current one, so current collectors
                    // receive nothing. A new collector still gets the current value when it
                    // subscribes.
                    responseState.emit(responseState.value)
                }
            }
        }
    }

    /**
     * The pay-debts button's call (CycleStateCollector). The code gives it no body and nothing takes
     * what it would fetch (no use case member, request or screen argument takes a token), so it
     * sends nothing. _eventFlow carries the exit request's states (exitCredit), whose success opens
     * the exit result screen; a payment's states must not go there.
     */
    fun getToken() {
    }

    override fun onCleared() {
    }

}
