/*
 * Collects the view model's results flow while the calling coroutine runs, and passes each state
 * to the collector in its error-only mode 1.
 */
package otp.authorization

import com.telnorio.ewano.ui.authorization.AuthorizationOtpForWebViewFragment
import kotlinx.coroutines.CoroutineScope

class ObserveOtpSecondaryStateLambda(
    private val fragment: AuthorizationOtpForWebViewFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        fragment.viewModel.results.collect(
            OtpResponseStateCollector(fragment, 1)
        )
    }
}
