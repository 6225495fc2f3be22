/*
 * Maps each timer request state onto the OTP button and the view model's isOtpTimerRunning flag.
 * Success switches the button to Timer mode, sets the flag and calls onTimerStarted. Error shows
 * the exception and returns the button to Normal. Loading shows the Loading style.
 */
package app.mpg

import app.ui.callbacks.ButtonMode
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

class MpgTimerRequestCollector(fragment: MpgFragment) : FlowCollector<Any?> {
    private val lf0: MpgFragment = fragment

    override suspend fun emit(value: Any?) {
        val responseState = value as ResponseState<*>
        if (responseState is ResponseState.Success) {
            Objects.toString(responseState.data)
            lf0.binding.btnMpgEmitOtp.setButtonStyle(ButtonMode.Timer)
            lf0.viewModel.isOtpTimerRunning = true
            lf0.onTimerStarted()
        } else if (responseState is ResponseState.Error) {
            responseState.localException
            lf0.showLocalException(responseState.localException)
            lf0.binding.btnMpgEmitOtp.setButtonStyle(ButtonMode.Normal)
            lf0.viewModel.isOtpTimerRunning = false
        } else if (responseState == ResponseState.Loading) {
            lf0.binding.btnMpgEmitOtp.setButtonStyle(ButtonMode.Loading)
            // The flag is true only after Success. Loading and Error both clear it, and branch 1
            // of MpgEventFunction clears it when it receives true.
            lf0.viewModel.isOtpTimerRunning = false
        }
    }
}
