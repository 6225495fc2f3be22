/*
 * Describes a navigation step to the transactions destination. Its bundle carries
 * accountBalanceId, a null entranceBalanceId and the optional from value, and hashing and printing
 * are overridden to list all three.
 */
package app.debts.status

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

data class ActionToPrileRaTransactions(val accountBalanceId: String, val from: String?) : NavDirections {
    override val actionId: Int get() = R.id.action_to_prileRaTransactions

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("accountBalanceId", accountBalanceId)
        result.putString("entranceBalanceId", null)
        result.putString("from", from)
        return result
    }

    // entranceBalanceId is always null but still takes part in hashing and printing.
    override fun hashCode(): Int = accountBalanceId.hashCode() * 961 + (from?.hashCode() ?: 0)

    override fun toString(): String =
        "ActionToPrileRaTransactions(accountBalanceId=$accountBalanceId, entranceBalanceId=null, from=$from)"
}
