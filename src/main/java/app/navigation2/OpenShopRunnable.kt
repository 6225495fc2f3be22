/*
 * Navigates to startFragmentHandler and passes the value in a bundle. Mode 0 stores it under
 * "open_shop_code"; any other mode stores it under "open_shop_list".
 */
package app.navigation2

import android.os.Bundle

import androidx.navigation.NavOptions

import com.telnorio.ewano.R
import com.telnorio.ewano.ui.activity.MainActivity

class OpenShopRunnable(
    private val activity: MainActivity, private val value: String, private val mode: Int
) : Runnable {
    override fun run() {
        if (mode == 0) {
            // Pops back to mobileNumberFragment but keeps that entry, does not restore saved
            // state, and uses single-top so a handler already on top is not stacked twice.
            val navOpts = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(false)
                .setPopUpTo(R.id.mobileNumberFragment, false)
                .build()
            val bundle = Bundle().apply {
                putString("open_shop_code", value)
            }
            // Both branches build the same options; only the bundle key differs.
            activity.navController.navigate(
                R.id.startFragmentHandler, bundle, navOpts
            )
        } else {
            // mode 1 or others: open shop list
            val navOpts = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(false)
                .setPopUpTo(R.id.mobileNumberFragment, false)
                .build()
            val bundle = Bundle().apply {
                putString("open_shop_list", value)
            }
            activity.navController.navigate(
                R.id.startFragmentHandler, bundle, navOpts
            )
        }
    }
}
