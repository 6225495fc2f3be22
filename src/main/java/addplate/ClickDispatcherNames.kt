package addplate

import com.telnorio.ewano.databinding.BottomSheetTopUpNumbersBinding
import com.telnorio.ewano.ui.view.TopUpInputLayout

/* The top-up number sheet's input under the names ClickDispatcher kind 18 reads. */
val BottomSheetTopUpNumbersBinding.phoneView get() = topUpInputLayout
fun TopUpInputLayout.getPhoneNumberLiveData() = phoneNumberLiveData

/*
 * The web view OTP screen (kind 14): its resend flag, which is cleared whenever the countdown restarts (as the
 * screen's onViewCreated does).
 */
val com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragmentVM.stopTimer get() = canResend

/** The package numbers sheet's number input (the layout's numberInput) under the name ClickDispatcher 15 reads. */
val com.telnorio.ewano.databinding.BottomSheetPackagesNumbersBinding.phoneView get() = numberInput
fun com.telnorio.ewano.ui.view.RestrictedMobileInputLayout.getPhoneNumberLiveData() = phoneNumberLiveData
