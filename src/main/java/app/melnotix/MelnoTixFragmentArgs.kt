/*
 * Builds the navigation arguments from a Bundle, and both keys must be present or an
 * IllegalArgumentException is thrown. invoiceType must also be non-null, while transActionId may
 * hold null.
 */
package app.melnotix

import android.os.Bundle
import androidx.navigation.NavArgs

data class MelnoTixFragmentArgs(
    val invoiceType: String,
    val transActionId: Array<String>?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MelnoTixFragmentArgs {
            bundle.classLoader = MelnoTixFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("invoiceType")) {
                throw IllegalArgumentException("Required argument \"invoiceType\" is missing and does not have an android:defaultValue")
            }
            val invoiceType = bundle.getString("invoiceType") ?: throw IllegalArgumentException("Argument \"invoiceType\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("transActionId")) {
                throw IllegalArgumentException("Required argument \"transActionId\" is missing and does not have an android:defaultValue")
            }
            // getStringArray returns null for a stored null or for a value of another type, so
            // neither case raises an error here.
            val transActionId = bundle.getStringArray("transActionId")

            return MelnoTixFragmentArgs(invoiceType, transActionId)
        }
    }
}
