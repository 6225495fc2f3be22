package unnamed

import android.util.Log
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.otp.AddPlateOtpFragment

/** The plate OTP screen's callbacks: [kind] 0 the loading flag on the confirm button, 1 the SMS consent request started. */
class AddPlateOtpCallback(private val fragment: AddPlateOtpFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.binding.confirmBtn.setLoading(value as Boolean)
            else -> Log.d(AddPlateOtpFragment::class.java.simpleName, "SMS user consent started")
        }
    }
}
