/*
 * Reads the filter result screen's arguments from a Bundle. filterMap is required; transactionType
 * is optional and defaults to an empty string.
 */
package transactions.filterresult

import android.os.Bundle
import androidx.navigation.NavArgs

data class FilterResultFragmentArgs(
    val filterMap: String,
    val transactionType: String = "",
) : NavArgs {
    // The transaction type under the name transactions.filterresult.FilterResultLambda reads.
    val type: String get() = transactionType

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): FilterResultFragmentArgs {
            // The class loader is set before any value is read, so that entries are unpacked with
            // this class's loader.
            bundle.classLoader = FilterResultFragmentArgs::class.java.classLoader
            // A missing key yields an empty string, but a key that is present with a null value
            // throws. For example, a Bundle holding only "filterMap" gives a transactionType of
            // "".
            val transactionType: String =
                if (bundle.containsKey("transactionType")) {
                    bundle.getString("transactionType") ?: throw IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            // filterMap has no default, so a missing key and a null value both end in
            // IllegalArgumentException.
            if (bundle.containsKey("filterMap")) {
                val filterMap: String = bundle.getString("filterMap") ?: throw IllegalArgumentException("Argument \"filterMap\" is marked as non-null but was passed a null value.")
                return FilterResultFragmentArgs(filterMap, transactionType)
            } else {
                throw IllegalArgumentException("Required argument \"filterMap\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
