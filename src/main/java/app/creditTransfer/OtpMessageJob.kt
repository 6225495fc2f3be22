/*
 * Collects the view model's otpCode flow into a kind-0 OtpFlowSink, which fills the OTP field with
 * each non-empty code.
 */
package app.creditTransfer

import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferFragment
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.OtpMessageJob(fragment: OtpCreditTransferFragment) {
    fragment.viewModel.otpCode.collect(OtpFlowSink(fragment, 0))
}
