/*
 * Navigation directions for the debt status action. As a data class, its equality and hashing come
 * from its four properties, and arguments stores each one under a key matching its property name.
 */
package app.prilera

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

public data class ActionToDebtStatusFragment(
    public val isOrganizeUser: Boolean,
    public val creditAccountId: String,
    public val balanceId: String,
    public val count: Int,
) : NavDirections {
    public override val actionId: Int
        get() = R.id.actionToDebtStatusFragment

    public override val arguments: Bundle
        @SuppressWarnings("CheckResult")
        get() {
            val result = Bundle()
            result.putInt("count", this.count)
            result.putBoolean("isOrganizeUser", this.isOrganizeUser)
            result.putString("creditAccountId", this.creditAccountId)
            result.putString("balanceId", this.balanceId)
            return result
        }
}
