/*
 * Describes one navigation action as a NavDirections value: the controller reads actionId for the
 * destination and arguments for a new Bundle that holds all five fields under their property
 * names.
 */
package mivabex.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

data class ActionToPrileRaManagementFragment(
    val creditAccountId: String,
    val balanceId: String,
    val org: Boolean,
    val deepLinkDestination: String? = null,
    val count: Int = 0,
) : NavDirections {

    override val actionId: Int get() = R.id.next

    /**
     * The Bundle is rebuilt on each read, so edits to it never reach this object, and a null
     * deepLinkDestination is stored as a null string entry.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("deepLinkDestination", this.deepLinkDestination)
            result.putString("creditAccountId", this.creditAccountId)
            result.putString("balanceId", this.balanceId)
            result.putBoolean("org", this.org)
            result.putInt("count", this.count)
            return result
        }
}
