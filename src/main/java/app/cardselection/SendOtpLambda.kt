/*
 * Requests an OTP for the stored phone and collects the result into an OtpResponseCollector tagged
 * 2, where verification uses 3.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.LoginOtpBottomSheetViewModel

class SendOtpLambda(
    private val viewModel: LoginOtpBottomSheetViewModel,
    private val phone: String
) {

    suspend operator fun invoke() {
        viewModel.sendOtpUseCase.sendOtp(phone).collect(OtpResponseCollector(viewModel, 2))
    }
}
