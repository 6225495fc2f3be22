/*
 * Describes one navigation step to R.id.action_transaction. Both of its values are always null, so
 * every Bundle it builds holds null under "paymentType" and "transactionType". Because both values
 * are always null, any two instances are equal and have the same hash code.
 */
package transactions.filterresult

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

class ActionTransaction : NavDirections {
    val paymentType: String? = null

    val transactionType: String? = null

    override val actionId: Int
        get() = R.id.action_transaction
    /**
     * A new Bundle is built on each read. putString accepts the null values, so both keys are
     * always present.
     */
    override val arguments: Bundle
        get() {
            val __result = Bundle()
            __result.putString("paymentType", this.paymentType)
            __result.putString("transactionType", this.transactionType)
            return __result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val that = other as ActionTransaction
        // A null paymentType matches only null; otherwise String.equals compares the two.
        if (if (paymentType == null) {
                that.paymentType != null
            } else {
                !paymentType!!.equals(that.paymentType)
            }
        ) {
            return false
        }
        return transactionType?.equals(that.transactionType) ?: (that.transactionType == null)
    }

    /**
     * Both values are null, so each step adds 0 and the result is always 0.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (if (paymentType != null) paymentType.hashCode() else 0)
        result = 31 * result + (if (transactionType != null) transactionType.hashCode() else 0)
        return result
    }

    override fun toString(): String =
        StringBuilder("ActionTransaction(paymentType=").append(paymentType)
            .append(", transactionType=").append(transactionType)
            .append(")")
            .toString()
}
