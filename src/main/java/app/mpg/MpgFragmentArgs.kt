/*
 * Reads the payment screen's arguments from a Bundle and fails fast when a required one is absent.
 */
package app.mpg

import android.os.Bundle
import androidx.navigation.NavArgs

data class MpgFragmentArgs(
  val amount: Long,
  val serviceName: String,
  val fromIncreaseWallet: Boolean
) : NavArgs {

  companion object {
    /**
     * amount and serviceName are required and throw IllegalArgumentException when missing, and
     * serviceName also throws when stored as null. fromIncreaseWallet falls back to false, so a
     * bundle with only amount=5000 and serviceName yields false.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): MpgFragmentArgs {
      // Set before any read so that class values in the bundle resolve with this class's loader.
      bundle.setClassLoader(MpgFragmentArgs::class.java.classLoader)
      val __amount : Long
      if (bundle.containsKey("amount")) {
        __amount = bundle.getLong("amount")
      } else {
        throw IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue")
      }
      val __serviceName : String?
      if (bundle.containsKey("serviceName")) {
        __serviceName = bundle.getString("serviceName")
        if (__serviceName == null) {
          throw IllegalArgumentException("Argument \"serviceName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"serviceName\" is missing and does not have an android:defaultValue")
      }
      val __fromIncreaseWallet : Boolean
      if (bundle.containsKey("fromIncreaseWallet")) {
        __fromIncreaseWallet = bundle.getBoolean("fromIncreaseWallet")
      } else {
        __fromIncreaseWallet = false
      }
      return MpgFragmentArgs(__amount, __serviceName, __fromIncreaseWallet)
    }
  }
}
