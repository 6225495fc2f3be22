/*
 * Requests an OTP for the given mobile from the view model's otpProvider and forwards each
 * response state into otpResponses through a kind-0 OtpResponseCollector.
 */
package app.cardselection

import com.telnorio.ewano.core.data.source.remote.apiModel.car.OtpRequest
import com.telnorio.ewano.ui.bottom_sheet.LoginOtpBottomSheetViewModel

class LoginOtpFetcher(
    private val viewModel: LoginOtpBottomSheetViewModel,
    private val mobile: String
) {
    suspend fun fetch() {
        // fetch suspends until the getOtp flow completes.
        viewModel.otpProvider
            .getOtp(OtpRequest(mobile))
            .collect(
                OtpResponseCollector(viewModel, 0)
            )
    }
}
