/*
 * Holds the state for the lost-card confirmation screen: a loading flag that the screen collects
 * to lock its confirm button and back press, and an event stream for the block request's results.
 * Both are exposed as mutable flows and as read-only views.
 */
package com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.report

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.domain.credit.CreditUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GalnoTiaFragmentVM @Inject constructor(
    val creditUseCase: CreditUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    private val infoEvents = MutableSharedFlow<Int>()

    /**
     * This is public and mutable so that code holding the view model can set it directly. The
     * screen reads the read-only loading view instead.
     */
    val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    /**
     * This has no replay or buffer, so a result emitted while nobody collects is dropped. While
     * collectors are attached, emit suspends until each one has taken the value.
     */
    val eventState = MutableSharedFlow<ResponseState<*>>()
    val events = eventState.asSharedFlow()

    /** The card status request's use case, under the name galnotia.GalnoTiaBlockRequester uses. */
    val cardRepository get() = creditUseCase

    /**
     * The value is set from viewModelScope, which is on the main dispatcher. A call from the main
     * thread therefore updates loading right away.
     */
    fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            loadingState.value = loading
        }
    }
}
