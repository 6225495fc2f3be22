/*
 * Describes navigation along action_to_utilityBill with one optional title. The title is the only
 * Bundle entry and the only value that equals, hashCode and toString use.
 */
package app.navigation3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

class ActionToUtilityBill(
    public val title: String?,
) : NavDirections {
    public override val actionId: Int = R.id.action_to_utilityBill

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // A null title is still written, so the destination finds the key with a null value.
            result.putString("title", this.title)
            return result
        }

    public override fun hashCode(): Int = title?.hashCode() ?: 0

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToUtilityBill) return false
        if (title != other.title) return false
        return true
    }

    public override fun toString(): String = "ActionToUtilityBill(title=$title)"
}
