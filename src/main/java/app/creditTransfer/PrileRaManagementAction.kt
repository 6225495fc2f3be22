/*
 * Builds the navigation action action_to_close_credit_management, passing the credit account id,
 * balance id, org flag, count and an optional deep-link destination. As a data class, it gets
 * equality and hashing from all five constructor values, and only toString is overridden.
 */
package app.creditTransfer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

data class PrileRaManagementAction(
    val creditAccountId: String,
    val balanceId: String,
    val org: Boolean,
    val deepLinkDestination:String?,
    val count:Int,
) : NavDirections {

    override val actionId: Int get() {
        return R.id.action_to_close_credit_management
    }

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("deepLinkDestination", this.deepLinkDestination)
        result.putString("creditAccountId", this.creditAccountId)
        result.putString("balanceId", this.balanceId)
        result.putBoolean("org", this.org)
        result.putInt("count", this.count)
        return result
    }

    override fun toString(): String {
        return "ActionToPrileRaManagementFragment(creditAccountId=$creditAccountId, balanceId=$balanceId, " +
            "org=$org, deepLinkDestination=$deepLinkDestination, count=$count)"
    }
}
