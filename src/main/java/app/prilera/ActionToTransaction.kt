/*
 * Navigation action to the transaction list that sets only the entrance balance id.
 * accountBalanceId and from are put into the bundle as explicit nulls.
 */
package app.prilera

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

data class ActionToTransaction(val entranceBalanceId: String): NavDirections {
    override val arguments: Bundle get() {
        return bundleOf(
            "accountBalanceId" to null,
            "entranceBalanceId" to this.entranceBalanceId,
            "from" to null
        )
    }

    override val actionId: Int get() {
        return R.id.action_prileRaManagementFragment_to_transactionListFragment
    }

    // accountBalanceId and from are always null, but still take part in the text and hash
    override fun toString(): String {
        return "ActionToTransaction(accountBalanceId=null, entranceBalanceId=" + entranceBalanceId + ", from=null)"
    }

    override fun hashCode(): Int {
        // The hash is the id's hash times 31: for example, id "ab" hashes to 97 * 31 + 98 = 3105,
        // giving 96255. The generated equals still compares only entranceBalanceId.
        return entranceBalanceId.hashCode() * 31
    }
}
