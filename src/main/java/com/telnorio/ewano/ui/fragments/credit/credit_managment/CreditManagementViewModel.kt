/*
 * Holds the state that the credit management screen collects: the server time, a loading flag and
 * the bill states, each exposed read-only from a MutableSharedFlow. On creation it raises the
 * loading flag, collects the time use case's states, forwards each successful time to creditFlow,
 * and lowers the flag when that collection ends. It also passes a credit to the use case for local
 * saving, and hands itself to LoadCreditBillFlow.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_managment

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.ResponseState
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.telnorio.ewano.core.data.source.entity.device.AllTimeEntity
import com.telnorio.ewano.core.domain.credit_management.CreditManagementUseCase
import com.telnorio.ewano.core.domain.time.TimeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CreditManagementViewModel @Inject constructor(
    val creditManagementUseCase: CreditManagementUseCase,
    val serverTimeUseCase: TimeUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * This returns the same injected instance as serverTimeUseCase.
     */
    val timeUseCase: TimeUseCase get() = serverTimeUseCase


    /**
     * With replay 1, a collector that starts late still receives the latest server time.
     */
    val creditFlow = MutableSharedFlow<AllTimeEntity>(replay = 1)

    val creditState = creditFlow.asSharedFlow()

    /**
     * With replay 1, a recreated view sees the current loading flag at once.
     */
    val alertFlow = MutableSharedFlow<Boolean>(replay = 1)

    val alertState = alertFlow.asSharedFlow()

    /**
     * This flow has no replay, so a value reaches only collectors that are subscribed when it is
     * emitted. creditBillState and installmentsState both expose this same flow.
     */
    val sortFlow = MutableSharedFlow<ResponseState<*>>()

    val sortState = sortFlow.asSharedFlow()

    /** The active bill's states, as app.credit.detail.LifecycleFlowCollector reads them. */
    val creditBillState get() = sortState
    /** The same installment bill states, as app.credit.detail.InstallmentsFlowCollector lists them. */
    val installmentsState get() = sortState

    init {

       // alertFlow returns to false only after getTime's flow completes, so the flag stays true
       // for as long as that flow keeps running. Any state other than a Success carrying an
       // AllTimeEntity is skipped.
       viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
           alertFlow.emit(true)
           // The time flow emits request states; the server time is the data of a Success.
           serverTimeUseCase.getTime().collect { state -> ((state as? ResponseState.Success<*>)?.data as? AllTimeEntity)?.let { creditFlow.emit(it) } }
           alertFlow.emit(false)
        }
    }

    /**
     * Whatever the use case stores here is what the fragment reads back when it opens without a
     * credit argument.
     */
    fun saveCreditManagementDataToLocal(entity: CreditEntity) {
        creditManagementUseCase.saveCreditManagementData(entity)
    }

    // The active bill of the credit goes to sortState (app.credit.detail.LoadCreditBillFlow).
    suspend fun loadCreditBills() = app.credit.detail.LoadCreditBillFlow(this)

}
