/*
 * Holds the verify sheet's UI state. loadingState starts false and, when true, enables the resend
 * label. otpText starts empty and is mirrored into the code field. eventFlow and otpFlow are
 * replay-free shared flows whose values reach only active collectors. Hilt builds the view model
 * with the injected use cases.
 */
package com.telnorio.ewano.ui.bottom_sheet.violation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.car.PlateUseCase
import com.telnorio.ewano.core.domain.otp.OtpUseCase
import com.telnorio.ewano.core.domain.setting.PassAuthUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class AddPlateVerifyOtpBottomSheetViewModel @Inject constructor(
    private val passAuthUseCase: PassAuthUseCase,
    private val otpUseCase: OtpUseCase,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val plateUseCase: PlateUseCase
) : ViewModel() {

    private val tag = AddPlateVerifyOtpBottomSheetViewModel::class.simpleName
    val loadingState = MutableLiveData(false)
    private val eventChannel = MutableSharedFlow<Any>()
    val eventFlow = eventChannel.asSharedFlow()
    /**
     * Written by onActivityResult with the parsed code. As a StateFlow, it ignores a write equal
     * to the current value, so collectors do not see the same code twice in a row.
     */
    val otpText = MutableStateFlow("")

    private val otpChannel = MutableSharedFlow<Any>()
    val otpFlow = otpChannel.asSharedFlow()

}
