/*
 * Describes one navigation action, from the transactions list to the filter screen, carrying one
 * transaction type that defaults to "CARD"; navigation reads the action id and arguments from it.
 */
package app.cardtransfer.lambdas

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/**
 * Navigates from the transactions list to the card transaction filter.
 */
class ActionTransactionsToFilter(
    private val transactionType: String = "CARD",
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_transactions_fragment_to_filter_transaction_fragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, so changing one returned Bundle does not affect
            // later reads.
            val result = Bundle()
            result.putString("transactionType", this.transactionType)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionTransactionsToFilter) return false
        // Equality and hashCode both depend only on transactionType, so two actions with the same
        // type compare equal and hash alike.
        if (this.transactionType != other.transactionType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.transactionType.hashCode()
    }

    override fun toString(): String {
        return "ActionTransactionsFragmentToFilterTransactionFragment(transactionType=${transactionType})"
    }
}
