/*
 * Submits the stored OTP code for verification and collects the result into an
 * OtpResponseCollector tagged 3, where sending uses 2.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.LoginOtpBottomSheetViewModel

class VerifyOtpLambda(
    private val viewModel: LoginOtpBottomSheetViewModel,
    private val otpCode: String
) {

    suspend operator fun invoke() {
        viewModel.verifyOtpUseCase.verifyOtpCode(otpCode).collect(OtpResponseCollector(viewModel, 3))
    }
}
