/*
 * Coroutine body that requests an OTP for a mobile number and sends the results to
 * OtpCreditTransferCollector with 0.
 */
package app.creditTransfer

import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpReq
import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferVM
import kotlinx.coroutines.CoroutineScope

internal class RequestOtpLambda(
    private val viewModel: OtpCreditTransferVM,
    private val mobileNumber: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope): Unit {
        // The number is wrapped in OtpReq as given, with no check here; collect suspends until the
        // flow completes.
        viewModel.otpUseCase.requestForOtp(otpRequestBody = OtpReq(mobileNumber)).collect(
            OtpCreditTransferCollector(viewModel, 0)
        )
    }
}
