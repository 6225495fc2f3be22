package app.cardselection

import com.telnorio.ewano.data.enums.FlowType

/** What the OTP request sheet tells the screen that opened it: the code was sent (show the verify sheet), or it closed. */
interface OtpVerificationListener {
    fun showOtpDialog(fellow: FlowType)

    fun onDismissed()

    /** The code was sent for [code]'s request: the verify sheet is shown. */
    fun onVerificationCodeReceived(code: String) = showOtpDialog(FlowType.NONE)
}
