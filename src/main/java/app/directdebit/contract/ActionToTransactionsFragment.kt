/*
 * Describes a navigation action to the transactions destination: actionId names the action, and
 * arguments hands it a payment type fixed at a constant and a transaction type that is always
 * null, under the keys paymentType and transactionType.
 */
package app.directdebit.contract

import android.os.Bundle

import androidx.navigation.NavDirections

import com.telnorio.ewano.R

class ActionToTransactionsFragment : NavDirections {

    private val paymentType: String = "VELLAREL"
    private val transactionType: String? = null

    override val actionId = R.id.action_to_transactions

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.directdebit.contract.ActionToTransactionsFragment) return false
        if (paymentType != other.paymentType) return false
        if (transactionType != other.transactionType) return false
        return true
    }

    override fun hashCode(): Int {
        // Hash uses the 31-multiplier over both fields, with 0 for a null transactionType, so
        // equal instances hash equally.
        var result = paymentType.hashCode()
        result = 31 * result + (transactionType?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "ActionToTransactionsFragment(" +
        "paymentType=$paymentType, " +
        "transactionType=$transactionType)"

    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, and the null transactionType is still stored
            // under its key.
            val result = Bundle()
            result.putString("paymentType", this.paymentType)
            result.putString("transactionType", this.transactionType)
            return result
        }
}
