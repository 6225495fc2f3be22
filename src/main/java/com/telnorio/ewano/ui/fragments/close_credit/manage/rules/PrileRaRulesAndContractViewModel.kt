/*
 * Loads the rules or the contract for a credit account on the IO dispatcher and signals progress
 * as a Boolean flag. The last response is kept in policyState together with its kind, starting as
 * null.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.rules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PrileRaRulesAndContractViewModel @Inject constructor(
    val prileRaUseCase: PrileRaUseCase,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * The flag has no replay and no buffer. A collector sees only flags emitted after it
     * subscribes, and emit waits until any present subscribers receive the value.
     */
    private val mutableState = MutableSharedFlow<Boolean>()
    val state = mutableState.asSharedFlow()

    /** The last response of the rules (0) or the contract (1) request, with its kind. */
    val policyState = kotlinx.coroutines.flow.MutableStateFlow<Pair<Int, com.telnorio.ewano.core.data.ResponseState<*>>?>(null)

    /**
     * isFromCreateAccount is handed on as the terms flag of the invoke below, so true loads the
     * terms and false loads the contract.
     */
    fun getKycPolicy(creditAccountId: String, isFromCreateAccount: Boolean) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            mutableState.emit(true)
            // True is emitted before this suspending load and false after it, so the flag stays
            // true for the whole load.
            prileRaUseCase.invoke(creditAccountId, isFromCreateAccount)
            mutableState.emit(false)
        }
    }

    // From account creation the terms are loaded, else the contract (the split-out body LorbeRelDataLoader).
    private suspend operator fun PrileRaUseCase.invoke(creditAccountId: String, isTerms: Boolean) =
        app.lorberel.LorbeRelDataLoader(isTerms, this@PrileRaRulesAndContractViewModel, creditAccountId).load()

}
