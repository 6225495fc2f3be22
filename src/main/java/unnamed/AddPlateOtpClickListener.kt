package unnamed

import android.view.View
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.otp.AddPlateOtpFragment

/** The plate OTP screen's buttons: [kind] 0 back, 1 resend the code (and restart the countdown). */
class AddPlateOtpClickListener(private val fragment: AddPlateOtpFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> fragment.navigateBack()
            else -> {
                fragment.viewModel.resendOtp(fragment.navArgs.phoneNumber)
                fragment.startResendTimer()
            }
        }
    }
}
