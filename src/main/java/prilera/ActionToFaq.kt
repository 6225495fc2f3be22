/*
 * Navigation directions to the FAQ destination that carry one creditAccountId string. A new Bundle
 * is built each time arguments is read. Equality, hash and text form depend only on that id, so
 * two instances with the same id count as equal.
 */
package prilera

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

class ActionToFaq(
    val creditAccountId: String
) : NavDirections {
    override val arguments: Bundle get() {
        return Bundle().apply {
            putString("creditAccountId", creditAccountId)
        }
    }

    override val actionId: Int get() = R.id.actionToFaq

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToFaq) return false

        if (creditAccountId != other.creditAccountId) return false

        return true
    }

    override fun hashCode(): Int {
        return creditAccountId.hashCode()
    }

    override fun toString(): String {
        return "ActionToFaq(creditAccountId=$creditAccountId)"
    }


}
