package app.cardselection

import com.telnorio.ewano.databinding.BottomSheetGeneralVerifyOtpBinding

/** The OTP field of the general verify sheet, under the name its submit action reads. */
val BottomSheetGeneralVerifyOtpBinding.otpInput get() = etOtpNumber
