/*
 * Collects submitState into a kind-2 OtpFlowSink, which refocuses the OTP field and shows the
 * exception on Error.
 */
package app.creditTransfer

import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.OtpErrorJob(fragment: OtpCreditTransferFragment) {
    fragment.viewModel.submitState.collect(OtpFlowSink(fragment, 2))
}
