/*
 * Navigation arguments for the filter screen, holding one transaction type string that fromBundle
 * reads back out of a Bundle.
 */
package ui.transactions.filter

import android.os.Bundle
import androidx.navigation.NavArgs

data class FilterTransactionFragmentArgs(

    val transactionType: String

) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterTransactionFragmentArgs {

            // The class loader is set before any read, so the Bundle unparcels its contents with
            // this class's loader.
            bundle.setClassLoader(FilterTransactionFragmentArgs::class.java.classLoader)

            val __transactionType : String?

            if (bundle.containsKey("transactionType")) {
                __transactionType = bundle.getString("transactionType")
                if (__transactionType == null) {
                    throw IllegalArgumentException("Argument \"transactionType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key falls back to an empty string, while a key present with a null
                // value throws IllegalArgumentException above.
                __transactionType = ""
            }
            return FilterTransactionFragmentArgs(
                __transactionType
            )
        }

    }
}
