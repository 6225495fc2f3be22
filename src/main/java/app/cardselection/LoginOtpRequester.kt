/*
 * Asks otpUseCase for an OTP for the given mobile and relays every response state through a kind-1
 * OtpResponseCollector. That kind also posts to otpResponses.
 */
package app.cardselection

import com.telnorio.ewano.core.data.source.remote.apiModel.auth.OtpReq
import com.telnorio.ewano.ui.bottom_sheet.LoginOtpBottomSheetViewModel

class LoginOtpRequester(
    private val viewModel: LoginOtpBottomSheetViewModel,
    private val mobile: String
) {
    suspend fun request() {
        // request suspends until the requestForOtp flow completes.
        viewModel.otpUseCase
            .requestForOtp(OtpReq(mobile))
            .collect(
                OtpResponseCollector(viewModel, 1)
            )
    }
}
