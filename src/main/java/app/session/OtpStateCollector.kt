/*
 * Coroutine block that collects the view model's events flow through OtpFlowCollector mode 1,
 * which unlocks the code field and reports errors.
 */
package app.session

import com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragment
import kotlinx.coroutines.CoroutineScope

class OtpStateCollector(
    val fragment: AuthenticationOtpFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.events.collect(OtpFlowCollector(fragment, 1))
    }
}
