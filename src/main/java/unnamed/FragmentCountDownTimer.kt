package unnamed

import android.os.CountDownTimer
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.otp.AddPlateOtpFragment
import java.text.DecimalFormat

/**
 * The plate OTP screen's resend countdown ([kind] 4): 60 seconds shown as mm:ss on the resend
 * button, which is disabled until the countdown ends and then shows its own label again.
 */
class FragmentCountDownTimer(private val kind: Int, private val fragment: AddPlateOtpFragment) : CountDownTimer(60_000, 1000) {
    private val label = fragment.binding.resendButton.text

    override fun onTick(millisUntilFinished: Long) {
        val format = DecimalFormat("00")
        fragment.binding.resendButton.isEnabled = false
        fragment.binding.resendButton.text = "${format.format(millisUntilFinished / 60_000 % 60)}:${format.format(millisUntilFinished / 1_000 % 60)}"
    }

    override fun onFinish() {
        fragment.binding.resendButton.text = label
        fragment.binding.resendButton.isEnabled = true
    }
}
