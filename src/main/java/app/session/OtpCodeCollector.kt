/*
 * Coroutine block that collects the view model's otpInput flow through OtpFlowCollector mode 0,
 * which fills the code field.
 */
package app.session

import com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragment
import kotlinx.coroutines.CoroutineScope

class OtpCodeCollector(
    val fragment: AuthenticationOtpFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.otpInput.collect(OtpFlowCollector(fragment, 0))
    }
}
