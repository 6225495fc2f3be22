/*
 * Builds the navigation from the transaction filter results back to the filter screen: the
 * companion's factory wraps both strings in a private data class, which pairs the action id with a
 * bundle holding them under the keys filterMap and transactionType.
 */
package transactions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

class FilterResultFragmentDirections private constructor() {

    // Back to the filter screen with the filter JSON that the result screen was opened with.
    private data class ActionTransactionResultFragmentToTransactionFilterFragment(
        val filterMap: String,
        val transactionType: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_filterTransactions

        /**
         * A getter, so each read builds a new Bundle from the two fields; editing a returned
         * bundle never changes these directions.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("filterMap", filterMap)
                putString("transactionType", transactionType)
            }
    }

    companion object {
        fun actionTransactionResultFragmentToTransactionFilterFragment(
            filterMap: String,
            transactionType: String,
        ): NavDirections = ActionTransactionResultFragmentToTransactionFilterFragment(filterMap, transactionType)
    }
}
