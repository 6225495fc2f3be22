/*
 * Holds the state for the rules and contract screen: four SharedFlows, each exposed read-only,
 * feed the fragment's collectors, and contractAccepted is a plain flag that the fragment clears on
 * each new view. Both verify methods launch in viewModelScope with the IO context from
 * coroutineDispatchers, so their work continues after the view is destroyed and is cancelled when
 * the ViewModel is cleared.
 */
package com.telnorio.ewano.ui.fragments.credit.rules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import lorberel.VerifyContract
import lorberel.VerifyRules

@HiltViewModel
class LorbeRelAndContractViewModel @Inject constructor(
    val walletBalanceUseCase: WalletBalanceUseCase,
    val coroutineDispatchers: CoroutineDispatchers
): ViewModel() {
    val tag = "LorbeRelAndContractViewModel"
    /**
     * Created with no replay or buffer, so an emit with no active collector is dropped rather than
     * queued.
     */
    val rulesFlow = MutableSharedFlow<Any>()
    val rulesState = rulesFlow.asSharedFlow()
    val contractFlow = MutableSharedFlow<Any>()
    val contractState = contractFlow.asSharedFlow()
    val viewFlow = MutableSharedFlow<Any>()
    val viewState = viewFlow.asSharedFlow()
    val errorFlow = MutableSharedFlow<Any>()
    val errorState = errorFlow.asSharedFlow()
    var contractAccepted = false

    /** The user accepted the rules: the result goes to [errorState]. */
    fun verifyRules() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) { VerifyRules(this@LorbeRelAndContractViewModel).invoke() }
    }

    /** The user accepted the contract: the result goes to [viewState]. */
    fun verifyContract() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) { VerifyContract(this@LorbeRelAndContractViewModel).invoke() }
    }
}
