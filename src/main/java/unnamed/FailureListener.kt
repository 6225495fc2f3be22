package unnamed

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.otp.AddPlateOtpFragment

/** The SMS consent request of the plate OTP screen failed ([kind] 18): the code is typed by hand. */
class FailureListener(private val fragment: AddPlateOtpFragment, private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e(AddPlateOtpFragment::class.java.simpleName, "SMS user consent failed", e)
    }
}
