/*
 * Forwards a response state to creditStateFlow, so callers must invoke it from a coroutine.
 */
package app.credit.authorization

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationViewModel

suspend fun CreditAuthorizationViewModel.emitResponseState(responseState: ResponseState<Any?>) {
    creditStateFlow.emit(responseState)
}
