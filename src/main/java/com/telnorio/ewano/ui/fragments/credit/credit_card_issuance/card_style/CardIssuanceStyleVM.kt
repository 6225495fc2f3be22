/*
 * Holds the card-style screen's state for every fragment under the same parent. reloadCardStyles
 * and submitCreditInfo each run one job on the IO dispatcher, stored in loadJob and wrapped in
 * ShowLoading(true) and ShowLoading(false) events. Starting either one cancels the other. The work
 * itself is done by CardStylesLoader and CreditInfoSubmitter through mutableStatus and
 * mutableEvents. The two collectors started in init turn those into stylesState, hasError and
 * NavigateUp.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.CardStyleEntity
import com.telnorio.ewano.core.domain.credit.CreditUseCase
import com.telnorio.ewano.core.domain.profile.ProfileAttrUseCase
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import card.style.flow.CardStylesLoader
import card.style.flow.CreditInfoSubmitter

class CardIssuanceStyleVM(
    val profileUpdateUseCase: ProfileUpdateUseCase,
    val profileAttrUseCase: ProfileAttrUseCase,
    val creditUseCase: CreditUseCase,
    private val profileSharedUseCase: ProfileSharedUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    var creditInfo: ProfileCreditInfoEntity? = null

    /**
     * Public and mutable, because the fragment's page callback writes it directly. It stays null
     * until a page is selected.
     */
    val selectedStyleState = MutableStateFlow<CardStyleEntity?>(null)

    /**
     * null means not loaded yet, which differs from an empty list that was loaded.
     */
    private val _stylesState = MutableStateFlow<List<CardStyleEntity>?>(null)
    val stylesState = _stylesState.asStateFlow()

    /**
     * With no replay, an event emitted while no view is collecting is not delivered later.
     */
    private val _events = MutableSharedFlow<CardStyleChangeEvent>()
    val events = _events.asSharedFlow()

    /** The latest card-style response state (ResponseStateSetter replaces it). */
    val mutableStatus = MutableStateFlow<ResponseState<*>?>(null)
    /** Card-style response states as events (ResponseStateEmitter emits each one). */
    val mutableEvents = MutableSharedFlow<ResponseState<*>>()

    /**
     * Written both here, from response states, and by the fragment's setErrorShown.
     */
    var hasError = false
    /**
     * A single slot: each new load or submit cancels whatever job it holds.
     */
    var loadJob: Job? = null

    /**
     * The loaded styles (CardStylesLoader's states, in mutableStatus) become the list the screen shows; a submitted
     * style (CreditInfoSubmitter's states, in mutableEvents) that the server took moves the screen on (NavigateUp).
     */
    init {
        viewModelScope.launch {
            // As a StateFlow, mutableStatus delivers only the latest state and skips a repeat of
            // an equal one. A Success clears the error and replaces the list, while an Error
            // leaves the last list in place.
            mutableStatus.collect { state ->
                when (state) {
                    is ResponseState.Success<*> -> {
                        hasError = false
                        @Suppress("UNCHECKED_CAST")
                        _stylesState.value = state.data as List<CardStyleEntity>?
                    }
                    is ResponseState.Error<*> -> hasError = true
                    else -> Unit
                }
            }
        }
        viewModelScope.launch {
            // Only a successful submission produces NavigateUp. A failed one does nothing here.
            mutableEvents.collect { state -> if (state is ResponseState.Success<*>) _events.emit(CardStyleChangeEvent.NavigateUp) }
        }
    }

    fun reloadCardStyles() {
        // When a job is cancelled, its closing ShowLoading(false) may not be emitted. The
        // replacing job emits its own pair.
        cancelLoadJob()
        loadJob = viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            _events.emit(CardStyleChangeEvent.ShowLoading(true))
            CardStylesLoader(this@CardIssuanceStyleVM)()
            _events.emit(CardStyleChangeEvent.ShowLoading(false))
        }
    }

    fun submitCreditInfo() {
        // A submission cancels any style load still running, and a later reload cancels the
        // submission the same way.
        cancelLoadJob()
        loadJob = viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            _events.emit(CardStyleChangeEvent.ShowLoading(true))
            CreditInfoSubmitter(this@CardIssuanceStyleVM)()
            _events.emit(CardStyleChangeEvent.ShowLoading(false))
        }
    }

    private fun cancelLoadJob() {
        // Clears the field after cancelling, so onResume's isActive check sees no job.
        loadJob?.let {
            it.cancel()
            loadJob = null
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
