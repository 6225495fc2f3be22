package unnamed

import com.telnorio.ewano.ui.fragments.car.vehicle_violation.otp.AddPlateOtpFragment

/** The plate OTP screen's confirm button ([kind] 21): the typed code is sent for verification. */
class ButtonClickHandler(private val kind: Int, private val fragment: AddPlateOtpFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.verifyOtp(fragment.binding.etOtpNumber.text.toString())
    }
}
