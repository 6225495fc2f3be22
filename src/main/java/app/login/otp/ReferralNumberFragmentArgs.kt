/*
 * Navigation arguments for the referral screen, holding a required mobile number read from a
 * Bundle.
 */
package app.login.otp

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReferralNumberFragmentArgs(
  val mobileNumber: String
) : NavArgs {
  public companion object {
    @JvmStatic
    @JvmName("fromBundle")
    public fun fromBundle(bundle: Bundle): ReferralNumberFragmentArgs {
      // Sets the bundle's class loader before reading, so values unparcel with this class's
      // loader.
      bundle.classLoader = ReferralNumberFragmentArgs::class.java.classLoader
      val __mobileNumber : String?
      if (bundle.containsKey("mobileNumber")) {
        __mobileNumber = bundle.getString("mobileNumber")
        if (__mobileNumber == null) {
          throw IllegalArgumentException("Argument \"mobileNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mobileNumber\" is missing and does not have an android:defaultValue")
      }
      return ReferralNumberFragmentArgs(__mobileNumber)
    }
  }
}
