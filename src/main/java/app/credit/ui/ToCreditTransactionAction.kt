/*
 * Describes one navigation step, to_credit_transaction, carrying an optional start and end date.
 * The destination reads the dates from arguments under the keys startDate and endDate. Value
 * equality lets two actions with the same dates compare equal.
 */
package app.credit.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

class ToCreditTransactionAction(
    val startDate: String?,
    val endDate: String?
) : NavDirections {
    override val actionId: Int get() = R.id.to_credit_transaction

    /**
     * Builds a new Bundle on each read; a null date is stored as a null string under its key, not
     * left out.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("startDate", startDate)
        result.putString("endDate", endDate)
        return result
    }

    override fun hashCode(): Int {
        val endDateHash = endDate?.hashCode() ?: 0
        // Null dates count as 0. For example, with both dates null the hash is 0, and with only
        // endDate set it equals endDate's hash.
        return (startDate?.hashCode() ?: 0) * 31 + endDateHash
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ToCreditTransactionAction -> false
            startDate != other.startDate -> false
            endDate != other.endDate -> false
            else -> true
        }
    }

    override fun toString(): String {
        return StringBuilder()
            .append("ActionToCreditTransaction(startDate=")
            .append(startDate)
            .append(", endDate=")
            .append(endDate)
            .append(')')
            .toString()
    }
}
