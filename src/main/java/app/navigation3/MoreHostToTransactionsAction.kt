/*
 * Describes the navigation to the transactions destination, with a bundle whose two arguments are
 * always null. The class has no fields, so every instance equals every other one, and all
 * instances share hash 0 to stay consistent with equals.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

class MoreHostToTransactionsAction : NavDirections {

    override val actionId: Int = R.id.action_moreHostFragment_to_transactionsFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("paymentType", null)
            result.putString("transactionType", null)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return other is MoreHostToTransactionsAction
        }
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "ActionMoreHostFragmentToTransactionsFragment(paymentType=null, transactionType=null)"
    }
}
