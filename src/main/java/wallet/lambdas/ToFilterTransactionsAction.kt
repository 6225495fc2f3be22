/*
 * Navigation action that always passes transactionType WALLET; every instance is equal to every
 * other and returns one constant hash code, keeping equals and hashCode consistent.
 */
package wallet.lambdas

import android.os.Bundle
import androidx.navigation.NavDirections

class ToFilterTransactionsAction : NavDirections {
    override val actionId: Int get() = 2131362084

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("transactionType", "WALLET")
        }

    override fun equals(other: Any?): Boolean =
        this === other || other is ToFilterTransactionsAction

    override fun hashCode(): Int = -1741862919

    override fun toString(): String =
        "ActionTransactionsFragmentToFilterTransactionFragment(transactionType=WALLET)"
}
