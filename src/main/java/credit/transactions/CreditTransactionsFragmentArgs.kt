/*
 * Reads the credit transactions fragment's two optional date strings from a navigation Bundle. A
 * missing key gives null.
 */
package credit.transactions

import android.os.Bundle
import androidx.navigation.NavArgs

data class CreditTransactionsFragmentArgs(
  public val startDate: String?,
  public val endDate: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): CreditTransactionsFragmentArgs {
      // Sets the class loader before any value is read, so values are read with this class's
      // loader.
      bundle.setClassLoader(CreditTransactionsFragmentArgs::class.java.classLoader)
      val __startDate : String?
      if (bundle.containsKey("startDate")) {
        __startDate = bundle.getString("startDate")
      } else {
        __startDate = null
      }
      val __endDate : String?
      if (bundle.containsKey("endDate")) {
        __endDate = bundle.getString("endDate")
      } else {
        __endDate = null
      }
      return CreditTransactionsFragmentArgs(__startDate, __endDate)
    }
  }
}
