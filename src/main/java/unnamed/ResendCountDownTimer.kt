package unnamed

import android.os.CountDownTimer
import com.telnorio.ewano.ui.bottom_sheet.violation.AddPlateVerifyOtpBSH
import java.text.DecimalFormat

/**
 * The plate OTP sheet's resend countdown: 60 seconds shown as mm:ss on the resend control, which
 * is enabled again (loadingState true) when it ends.
 */
class ResendCountDownTimer(private val sheet: AddPlateVerifyOtpBSH) : CountDownTimer(60_000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val format = DecimalFormat("00")
        val min = (millisUntilFinished / 60_000) % 60
        val sec = (millisUntilFinished / 1_000) % 60
        sheet.binding.tvResendTimer.text = "${format.format(min)}:${format.format(sec)}"
    }

    override fun onFinish() {
        sheet.binding.tvResendTimer.text = ""
        sheet.viewModel.loadingState.value = true
    }
}
