/*
 * Coroutine block that pushes one fixed ResponseState into the view model's _results flow, which
 * OtpErrorCollector reads on the fragment side.
 */
package app.session

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragmentVM
import kotlinx.coroutines.CoroutineScope

class OtpResponseEmitter(
    val vm: AuthenticationOtpFragmentVM,
    val state: ResponseState<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        vm._results.emit(state)
    }
}
