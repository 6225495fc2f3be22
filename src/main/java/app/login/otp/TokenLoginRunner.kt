/*
 * Requests a token login from the stored number, the device info ID and the OTP, collecting
 * results through a collector wrapping TokenResponseHandler.
 */
package app.login.otp

import android.util.Log
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragmentViewModel

internal suspend fun LoginOtpFragmentViewModel.TokenLoginRunner(otpCode: String) {
    Log.d(className, "launch" + Thread.currentThread().name)
    // A null stored number is sent as an empty string.
    val mobileNumber = otpUseCase.getMobileNumber().orEmpty()
    authUseCase.getTokenAndLogin(
        mobileNumber, deviceUseCase.getDeviceInfoId(), otpCode
    ).collect(VellaRelFlowCollector(this@TokenLoginRunner::TokenResponseHandler, this@TokenLoginRunner))
}
