/*
 * Rebuilds the navigation arguments from a Bundle, falling back to false and an empty message for
 * absent keys, the same values the constructor uses by default.
 */
package app.credit.cardissuance

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.compose.runtime.BundleHelper

data class CardIssuanceDoneFragmentArgs(
    val isSuccess: Boolean = false,
    val errorMessage: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardIssuanceDoneFragmentArgs {
            // isSuccess is read only when BundleHelper.containsBundleKey reports the key;
            // otherwise it stays false.
            val isSuccess = if (BundleHelper.containsBundleKey(bundle, "bundle", CardIssuanceDoneFragmentArgs::class.java, "isSuccess")) {
                bundle.getBoolean("isSuccess")
            } else {
                false
            }
            val str = if (bundle.containsKey("errorMessage")) {
                // A present key holding null is rejected rather than replaced by the empty
                // default.
                bundle.getString("errorMessage")
                    ?: throw IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return CardIssuanceDoneFragmentArgs(isSuccess, str)
        }
    }
}
