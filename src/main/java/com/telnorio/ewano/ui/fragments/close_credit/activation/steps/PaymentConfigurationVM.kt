package com.telnorio.ewano.ui.fragments.close_credit.activation.steps

import app.prilera.activation.CustomizationChange
import app.prilera.activation.Loading
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.PrileRaDurationEntity
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentConfigurationVM @Inject constructor(
    val prileRaUseCase: PrileRaUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    /**
     * The duration load state: Loading, then DurationLoaded or LoadFailed.
     */
    val state = MutableStateFlow<Any>(Loading)
    var selectedDuration: PrileRaDurationEntity? = null
    var selectedIndex: Int? = null
    val stateFlow = state.asStateFlow()
    /**
     * The step's events: the chosen index, the duration change (MultiCaseCollector) or the password
     * request (PaymentConfigFragmentLambda). Has no replay; an event emitted while the fragment is not
     * collecting never reaches it.
     */
    val events = MutableSharedFlow<Any>()
    val eventFlow = events.asSharedFlow()
    var lastMessage: String = ""

    init {
        viewModelScope.launch(
            coroutineDispatchers.ioDispatchers()
        ) {
            // A StateFlow skips a value equal to its current one, so this emit does not notify
            // collectors.
            state.emit(Loading)
            // The credit account's payment days (app.prilera.activation.LoadCreditAccountId), loaded only after
            // that emit, which would otherwise overwrite a load that finished first.
            app.prilera.activation.LoadCreditAccountId(this@PaymentConfigurationVM)()
        }
    }

    fun selectDuration(
        index: Int,
        source: CustomizationChange
    ) {
        source.toString()
        // The index is stored before the event is emitted, so a collector that reacts to the event
        // sees the new selectedIndex.
        viewModelScope.launch(
            coroutineDispatchers.ioDispatchers()
        ) {
            selectedIndex = index
            events.emit(index)
        }
    }

}
