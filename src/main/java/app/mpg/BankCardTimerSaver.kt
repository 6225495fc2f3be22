/*
 * Saves the OTP timer of one bank card through the view model's OTP timer use case, filed under
 * the mpg service type; save suspends.
 */
package app.mpg

import com.telnorio.ewano.core.data.source.entity.otp_timer_handling.BankCardStoredObject
import com.telnorio.ewano.core.data.source.enums.OtpServicesType
import com.telnorio.ewano.ui.fragments.mpg.MpgViewModel

/** Persists the OTP timer for a bank card. */
class BankCardTimerSaver(
    private val viewModel: MpgViewModel,
    private val bankCard: BankCardStoredObject,
) {

    suspend fun save() {
        viewModel.otpTimerUseCase.saveOtpTimer(OtpServicesType.mpg, bankCard)
    }
}
