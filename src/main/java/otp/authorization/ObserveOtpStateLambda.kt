/*
 * Collects the view model's events flow while the calling coroutine runs, and passes each state to
 * the collector in mode 0, which handles success and error.
 */
package otp.authorization

import com.telnorio.ewano.ui.authorization.AuthorizationOtpForWebViewFragment
import kotlinx.coroutines.CoroutineScope

class ObserveOtpStateLambda(
    private val fragment: AuthorizationOtpForWebViewFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.viewModel.events.collect(
            OtpResponseStateCollector(fragment, 0)
        )
    }
}
