/*
 * Loads a credit account's debt status through the use case and republishes each state on one
 * shared flow, exposed as responseState and count. mutableCount is that same flow object cast, so
 * anything emitted into it reaches responseState collectors.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class DebtsStatusVM(
    val prileRaUseCase: PrileRaUseCase,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    var tabCount = 0
    /**
     * With no replay, a state emitted while nobody collects is lost, and a collector that starts
     * late sees only later states.
     */
    private val mutableResponseState = MutableSharedFlow<ResponseState<List<DebtEntity>>>()
    val responseState = mutableResponseState.asSharedFlow()
    /** The same states under the name app.debts.status.DebtsStatusObserver collects. */
    val count get() = responseState

    /** The response state flow under the name the shared state collector (kind 20) emits into. */
    @Suppress("UNCHECKED_CAST")
    val mutableCount: MutableSharedFlow<ResponseState<*>>
        get() = mutableResponseState as MutableSharedFlow<ResponseState<*>>

    /**
     * Each call starts a new collection on the IO dispatcher; every state is cast to a list of
     * debts before emission, and that cast is not checked at runtime for the generic type.
     */
    fun loadDebtStatus(creditAccountId: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            prileRaUseCase.getDebtsStatus(creditAccountId).collect {
                mutableResponseState.emit(it as ResponseState<List<DebtEntity>>)
            }
        }
    }
}
