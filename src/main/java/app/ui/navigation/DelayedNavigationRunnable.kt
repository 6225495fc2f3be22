/*
 * Runnable that opens one of several screens chosen by an integer code: codes 0 to 6 map to fixed
 * destinations, and any other value falls back to the home screen.
 */
package app.ui.navigation

import androidx.navigation.NavController
import androidx.core.os.bundleOf
import com.telnorio.ewano.R

class DelayedNavigationRunnable(
    private val navController: NavController,
    private val type: Int
) : Runnable {
    override fun run() {
        // Only codes 1, 2 and 6 pass arguments; the rest navigate with no bundle and no navigation
        // options.
        when (type) {
            0 -> navController.navigate(R.id.transactionFragment, null, null, null)
            // The deep-link search is opened with an empty title.
            1 -> navController.navigate(
                R.id.searchFragment,
                bundleOf(
                    "isFromDeepLink" to true,
                    "title" to ""
                ),
                null,
                null
            )

            // Codes 2 and 6 open the same biometric settings screen and differ only in the
            // transactionType argument, CARD or WALLET.
            2 -> navController.navigate(
                R.id.biometricLoginSettingFragment,
                bundleOf("transactionType" to "CARD"),
                null,
                null
            )

            3 -> navController.navigate(R.id.addressManagementFragment, null, null, null)
            4 -> navController.navigate(R.id.settingFragment, null, null, null)
            5 -> navController.navigate(R.id.televisitListFragment, null, null, null)
            6 -> navController.navigate(
                R.id.biometricLoginSettingFragment,
                bundleOf("transactionType" to "WALLET"),
                null,
                null
            )

            else -> navController.navigate(R.id.homeFragment, null, null, null)
        }
    }
}
