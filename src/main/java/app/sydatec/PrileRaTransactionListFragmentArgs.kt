/*
 * Holds the three optional string navigation arguments for the transaction list screen and
 * rebuilds them from a Bundle.
 */
package app.sydatec

import android.os.Bundle
import androidx.compose.runtime.BundleHelper
import androidx.navigation.NavArgs

data class PrileRaTransactionListFragmentArgs(
    val accountBalanceId: String?,
    val entranceBalanceId: String?,
    val from: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrileRaTransactionListFragmentArgs {
            // Any absent key yields null. A present key is read with getString, so a value stored
            // as another type also yields null. Only accountBalanceId is checked through
            // BundleHelper; the other two keys use containsKey.
            val v1 = if (BundleHelper.containsBundleKey(bundle, "bundle", PrileRaTransactionListFragmentArgs::class.java, "accountBalanceId")) bundle.getString("accountBalanceId") else null
            val v2 = if (bundle.containsKey("entranceBalanceId")) bundle.getString("entranceBalanceId") else null
            val v3 = if (bundle.containsKey("from")) bundle.getString("from") else null
            return PrileRaTransactionListFragmentArgs(v1, v2, v3)
        }
    }
}
