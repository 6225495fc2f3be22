/*
 * Emits one response state into the view model's errorFlow and suspends the caller until the emit
 * returns. scope.run only supplies a receiver and starts no coroutine.
 */
package app.login.otp

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragmentViewModel
import kotlinx.coroutines.CoroutineScope

class EmitResponseStateLambda(
    private val viewModel: LoginEnterMobileNumberFragmentViewModel,
    private val responseState: ResponseState<*>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val errorFlow = viewModel.errorFlow
        scope.run { errorFlow.emit(responseState) }
        responseState.toString()
    }
}
