/*
 * Reads the transactions screen's navigation arguments from a Bundle. Each of the three strings is
 * optional, and a missing key yields null.
 */
package ui.fragments.transactions

import android.os.Bundle
import androidx.navigation.NavArgs

data class TransactionsFragmentArgs(
    val paymentType: String?,
    val transactionType: String?,
    val paymentOrderNumber: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        @SuppressWarnings("unchecked")
        fun fromBundle(bundle: Bundle): TransactionsFragmentArgs {
            bundle.setClassLoader(TransactionsFragmentArgs::class.java.getClassLoader())
            val __paymentType : String?
            if (bundle.containsKey("paymentType")) {
                __paymentType = bundle.getString("paymentType")
            } else {
                __paymentType = null
            }
            val __transactionType : String?
            if (bundle.containsKey("transactionType")) {
                __transactionType = bundle.getString("transactionType")
            } else {
                __transactionType = null
            }

            // paymentOrderNumber is read without a containsKey check, since getString already
            // returns null for a missing key, which matches the other two fields.
            return TransactionsFragmentArgs(__paymentType, __transactionType, bundle.getString("paymentOrderNumber"))
        }
    }
}
