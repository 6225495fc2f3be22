package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.credit.edit.LifecycleState as PauseResumeState
import app.cardselection.AddHubTransferCardLambda

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.core.domain.hub.HubUseCase
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model holding the hub list and flags so they survive fragment re-creation; also observes
 * the fragment's view lifecycle.
 */
@HiltViewModel
class CardTransferHubBSHVm @Inject constructor(
    val hubUseCase: HubUseCase,
    private val generalUseCase: GeneralUseCase
) : ViewModel(), DefaultLifecycleObserver {

    private val TAG = CardTransferHubBSHVm::class.java.simpleName

    private var createCollectorJob: Job? = null
    private var startCollectorJob: Job? = null

    private val event = MutableSharedFlow<PauseResumeState>()
    private val event2 = event.asSharedFlow()

    private val pauseResumeState = MutableStateFlow(PauseResumeState.None)
    // The sheet's pause/resume lambdas write the lifecycle state here.
    val state get() = pauseResumeState
    private val loadingState = MutableStateFlow<ResponseState<*>>(ResponseState.Loading)
    /** loadingState, as the split-out app.cardselection.LoadingStateLambda reads and resets it. */
    val responseState get() = loadingState


    /**
     * Filled by the fragment only while empty; nothing here clears it, so it lasts for the view
     * model's lifetime.
     */
    val dataList: ArrayList<Any> = arrayListOf()
    var isServiceDown: Boolean = false
    var selectedCard: CardTransferFragment? = null
    val cardUseCase get() = generalUseCase

    /** The add-card request's states, as the sheet's collector shows them (app.cardselection.CardTransferHubStateCollector). */
    val eventFlow = MutableSharedFlow<ResponseState<*>>()

    /** Asks the hub for a new transfer card (app.cardselection.AddHubTransferCardLambda); its states go to eventFlow. */
    fun addCard() {
        viewModelScope.launch(block = AddHubTransferCardLambda(this))
    }


    override fun onCreate(owner: LifecycleOwner) {
        owner.toString()


        createCollectorJob?.cancel()
        createCollectorJob = viewModelScope.launch {


            event2.collectLatest {

            }
        }

        super.onCreate(owner)
    }

    /**
     * Each onStart replaces the previous collector in viewModelScope, which lives beyond a single
     * start-stop cycle, so only one collector at a time forwards pauseResumeState into
     * event.
     */
    override fun onStart(owner: LifecycleOwner) {
        owner.toString()

        startCollectorJob?.cancel()
        startCollectorJob = viewModelScope.launch {
            pauseResumeState.collectLatest {
                // emit on a SharedFlow with no replay or buffer suspends until collectors take the
                // value.
                event.emit(it)
            }
        }


        // loadingState starts as Loading and is never changed here, so this block does not run.
        if (loadingState.value != ResponseState.Loading) viewModelScope.launch {

        }


        super.onStart(owner)
    }
}
