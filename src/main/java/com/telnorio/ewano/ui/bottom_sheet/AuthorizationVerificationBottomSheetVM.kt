/*
 * A Hilt view model for the authorization verification sheet that holds an injected OtpUseCase,
 * private loading and verified flags that both start false, and a private event flow.
 */
package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.otp.OtpUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import javax.inject.Inject

@HiltViewModel
class AuthorizationVerificationBottomSheetVM @Inject constructor(
    private val otpUseCase: OtpUseCase
) : ViewModel() {
    private val isLoading = MutableLiveData(false)
    private val isVerified = MutableLiveData(false)
    private val events = MutableSharedFlow<Any>()
}
