/*
 * Supplies the request sheet's description text, read once from the DraviRex config when the view
 * model is built. It also exposes otpFlow, a replay-free shared flow whose values reach only
 * collectors that are already active.
 */
package com.telnorio.ewano.ui.bottom_sheet.violation

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.domain.car.DraviRexUseCase
import com.telnorio.ewano.core.domain.car.PlateUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AddPlateRequestOtpBSHVM(
    private val plateUseCase: PlateUseCase,
    private val draviRexUseCase: DraviRexUseCase,
) : ViewModel() {

    private val tag = "AddPlateRequestOtpBSHVM"

    private val otpChannel = MutableSharedFlow<Any>()
    val otpFlow = otpChannel.asSharedFlow()
    val submitOtpText = draviRexUseCase.getDraviRexConfig().plateSubmitOtp


}
