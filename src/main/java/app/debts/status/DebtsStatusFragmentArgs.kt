/*
 * Holds the navigation arguments of the debts-status screen and rebuilds them from a bundle.
 * fromBundle rejects a bundle missing any of the three required keys, and treats count as
 * optional.
 */
package app.debts.status

import android.os.Bundle
import androidx.compose.runtime.BundleHelper
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class DebtsStatusFragmentArgs(
    val isOrganizeUser: Boolean,
    val creditAccountId: String,
    val balanceId: String,
    val count: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DebtsStatusFragmentArgs {
            // count is read only when the key is present; otherwise it falls back to 0, the same
            // as the constructor default.
            val count = if (BundleHelper.containsBundleKey(bundle, "bundle", DebtsStatusFragmentArgs::class.java, "count")) bundle.getInt("count") else 0
            if (!bundle.containsKey("isOrganizeUser")) {
                throw IllegalArgumentException("Required argument \"isOrganizeUser\" is missing and does not have an android:defaultValue")
            }
            val isOrganizeUser = bundle.getBoolean("isOrganizeUser")
            if (!bundle.containsKey("creditAccountId")) {
                throw IllegalArgumentException("Required argument \"creditAccountId\" is missing and does not have an android:defaultValue")
            }
            // The key being present is not enough: a stored null for creditAccountId is also
            // rejected, and balanceId below follows the same rule.
            val creditAccountId = bundle.getString("creditAccountId") ?: throw IllegalArgumentException("Argument \"creditAccountId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("balanceId")) {
                throw IllegalArgumentException("Required argument \"balanceId\" is missing and does not have an android:defaultValue")
            }
            val balanceId = bundle.getString("balanceId") ?: throw IllegalArgumentException("Argument \"balanceId\" is marked as non-null but was passed a null value.")
            return DebtsStatusFragmentArgs(isOrganizeUser, creditAccountId, balanceId, count)
        }
    }
}
