/*
 * Collects requestState into a kind-1 OtpFlowSink, which refocuses the OTP field and shows the
 * exception on Error.
 */
package app.creditTransfer

import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.OtpStateJob(fragment: OtpCreditTransferFragment) {
    fragment.viewModel.requestState.collect(OtpFlowSink(fragment, 1))
}
