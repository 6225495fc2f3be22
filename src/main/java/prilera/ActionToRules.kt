/*
 * Navigation directions to the rules destination carrying a credit account id and two flags, which
 * are written into a new Bundle under the keys creditAccountId, isOrg and isTerms each time
 * arguments is read.
 */
package prilera

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

class ActionToRules(
    val creditAccountId: String,
    val isOrg:Boolean,
    val isTerms:Boolean
) : NavDirections {
    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("creditAccountId", creditAccountId)
            putBoolean("isOrg", isOrg)
            putBoolean("isTerms", isTerms)
        }
    }

    override val actionId: Int get() = R.id.actionToRules

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToRules) return false

        if (creditAccountId != other.creditAccountId) return false
        if (isOrg != other.isOrg) return false
        if (isTerms != other.isTerms) return false

        return true
    }

    /**
     * This is the usual 31-multiplier mix. Boolean hashes are 1231 for true and 1237 for false, so
     * two directions with the same id that differ only in isTerms differ in hash by 6.
     */
    override fun hashCode(): Int {
        var result = creditAccountId.hashCode()
        result = 31 * result + isOrg.hashCode()
        result = 31 * result + isTerms.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionToRules(creditAccountId=$creditAccountId, isOrg=$isOrg, isTerms=$isTerms)"
    }


}
