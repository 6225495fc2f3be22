/*
 * Holds the login OTP screen's arguments and rebuilds them from a Bundle, where the mobileNumber
 * entry is required and must not be null.
 */
package app.login.otp

import android.os.Bundle
import androidx.navigation.NavArgs

public data class LoginOtpFragmentArgs(
  public val mobileNumber: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    @JvmName(name = "fromBundle")
    public fun fromBundle(bundle: Bundle): LoginOtpFragmentArgs {
      // The class loader is set before reading so the bundle can unpack its values with this app's
      // classes.
      bundle.classLoader = LoginOtpFragmentArgs::class.java.classLoader
      val __mobileNumber : String?
      if (bundle.containsKey("mobileNumber")) {
        __mobileNumber = bundle.getString("mobileNumber")
        // A key that is present but null fails just like an absent key, each with its own message.
        if (__mobileNumber == null) {
          throw IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue")
      }
      return LoginOtpFragmentArgs(__mobileNumber)
    }
  }
}
