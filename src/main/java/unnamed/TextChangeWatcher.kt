package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.telnorio.ewano.App
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.otp.AddPlateOtpFragment

/** The plate OTP screen's code field ([kind] 6): the confirm button is enabled once the whole code is typed. */
class TextChangeWatcher(private val fragment: AddPlateOtpFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.binding.confirmBtn.setLbIsEnable((s?.length ?: 0) >= App.otpLength)
    }
}
