/*
 * Collects the credit registration use case on an IO dispatcher with a supervisor job. Each state
 * it emits is passed to emitResponseState in its own coroutine in viewModelScope, and that
 * coroutine uses viewModelScope's default context.
 */
package app.credit.authorization

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.RegisterCreditRemoteRequest
import com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationViewModel
import kotlinx.coroutines.launch

fun CreditAuthorizationViewModel.registerCredit(registerCreditRemoteRequest: RegisterCreditRemoteRequest) {
    viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
        registerCreditUseCase.registerCredit(registerCreditRemoteRequest).collect { responseState ->
            viewModelScope.launch { emitResponseState(responseState as ResponseState<Any?>) }
        }
    }
}
