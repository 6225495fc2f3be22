/*
 * Navigation action that sends a credit account id, an organization flag, a status and a count as
 * bundle arguments to the detail item destination.
 */
package app.prilera

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

data class ActionToDetailItem(
    val creditAccountId: String,
    val isOrg: Boolean,
    val status: String,
    val count: Int
): NavDirections {
    override val arguments: Bundle get() {
        // The getter builds a new Bundle on every read.
        return bundleOf(
            "creditAccountId" to this.creditAccountId,
            "isOrg" to this.isOrg,
            "status" to this.status,
            "count" to this.count
        )
    }

    override val actionId: Int get() {
        return R.id.action_prileRaManagementFragment_to_DetailItem
    }

}
