package app.cardselection

import com.telnorio.ewano.data.enums.FlowType

/** What the OTP verify sheet tells the screen that opened it: the entered code, or that it closed. */
interface AddPlateOtpCallback {
    fun onOtpResult(isSuccess: Boolean, code: String, flowType: FlowType)

    fun onDismissed()
}
