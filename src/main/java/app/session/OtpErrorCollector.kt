/*
 * Coroutine block that collects the view model's results flow through OtpFlowCollector's fallback
 * mode, which acts only on Error states.
 */
package app.session

import com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragment
import kotlinx.coroutines.CoroutineScope

class OtpErrorCollector(
    val fragment: AuthenticationOtpFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.results.collect(OtpFlowCollector(fragment, 2))
    }
}
