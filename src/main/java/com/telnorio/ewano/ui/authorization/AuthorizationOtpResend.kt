package com.telnorio.ewano.ui.authorization

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Asks for a new code for the user's number (the one the OTP use case keeps); the answer reaches the secondary state collector. */
fun AuthorizationOtpForWebViewFragment.resendOtp() {
    viewLifecycleOwner.lifecycleScope.launch { viewModel.otpUseCase.getMobileNumber()?.let { viewModel.requestOtp(it) } }
}
