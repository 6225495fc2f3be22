package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.telnorio.ewano.App
import com.telnorio.ewano.ui.bottom_sheet.violation.AddPlateVerifyOtpBSH

/** The plate OTP sheet's code field: the confirm button is enabled once the whole code is typed. */
class OtpTextWatcher(private val sheet: AddPlateVerifyOtpBSH) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        sheet.binding.btnConfirm.setLbIsEnable((s?.length ?: 0) >= App.otpLength)
    }
}
