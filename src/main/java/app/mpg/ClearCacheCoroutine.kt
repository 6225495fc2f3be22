/*
 * Clears the cached OTP timer state kept for the mpg service and this order type.
 */
package app.mpg

import com.telnorio.ewano.core.data.source.enums.OtpServicesType
import com.telnorio.ewano.ui.fragments.mpg.MpgViewModel

internal suspend fun clearCacheCoroutine(viewModel: MpgViewModel, orderType: String) {
    viewModel.otpTimerHandlingUseCase.clearFromCash(
        OtpServicesType.mpg,
        orderType
    )
}
