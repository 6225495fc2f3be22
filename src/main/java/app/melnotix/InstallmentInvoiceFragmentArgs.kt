/*
 * Carries the required transActionId navigation argument and rebuilds it from a Bundle, throwing
 * IllegalArgumentException when the key is absent or holds null.
 */
package app.melnotix

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.compose.runtime.BundleHelper

data class InstallmentInvoiceFragmentArgs(val transActionId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InstallmentInvoiceFragmentArgs {
            if (!BundleHelper.containsBundleKey(
                    bundle,
                    "bundle",
                    InstallmentInvoiceFragmentArgs::class.java,
                    "transActionId"
                )
            ) {
                throw IllegalArgumentException(
                    "Required argument \"transActionId\" is missing and does not have an android:defaultValue"
                )
            }
            // Because the key is checked first, a missing key and a key stored with null produce
            // different messages.
            val transActionId = bundle.getString("transActionId")
                ?: throw IllegalArgumentException("Argument \"transActionId\" is marked as non-null but was passed a null value.")
            return InstallmentInvoiceFragmentArgs(transActionId)
        }
    }
}
