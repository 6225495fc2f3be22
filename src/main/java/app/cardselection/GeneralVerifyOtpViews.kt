package app.cardselection

import com.telnorio.ewano.data.enums.FlowType
import com.telnorio.ewano.databinding.BottomSheetGeneralVerifyOtpBinding
import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH

/** The OTP field of the general verify sheet, under the name its submit action reads. */
val BottomSheetGeneralVerifyOtpBinding.otpInput get() = etOtpNumber

/** The sheet's submit (its own is private): card management verifies the code, other flows send it. */
fun GeneralVerifyOtpBSH.submitOtp(otp: String) =
    if (viewModel.flowType == FlowType.EWANO_CARD_MANAGEMENT) viewModel.verifyOtp(otp) else viewModel.sendOtp(otp)
