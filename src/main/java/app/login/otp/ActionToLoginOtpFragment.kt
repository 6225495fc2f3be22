/*
 * Describes the navigation action to the login OTP screen, passing the mobile number to the
 * destination inside its argument bundle.
 */
package app.login.otp

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

data class ActionToLoginOtpFragment(
    val mobileNumber: String,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_toLoginOtpFragment

    /**
     * A new Bundle is built on every read, and the destination must read the same "mobileNumber"
     * key.
     */
    override val arguments: Bundle
        get() {
            val result = android.os.Bundle()
            result.putString("mobileNumber", mobileNumber)
            return result
        }
}
