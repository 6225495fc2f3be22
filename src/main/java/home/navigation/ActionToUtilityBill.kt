/*
 * Navigation action to the utility bill screen: each read of arguments puts billId and the
 * optional title into a new Bundle, and equals and hashCode use the same two fields.
 */
package home.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

public class ActionToUtilityBill(
    public val title: String?,
    public val billId: String,
) : NavDirections {
    public override val actionId: Int = R.id.actionToUtilityBill

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("billId", this.billId)
            result.putString("title", this.title)
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match; subclasses never compare equal.
        if (other == null || other::class != ActionToUtilityBill::class) return false

        other as ActionToUtilityBill
        if (this.title != other.title) return false
        if (this.billId != other.billId) return false
        return true
    }

    public override fun hashCode(): Int {
        // A null title counts as 0, so in that case the result is just billId.hashCode().
        var result = this.title?.hashCode() ?: 0
        result = 31 * result + this.billId.hashCode()
        return result
    }

    public override fun toString(): String =
        "ActionToUtilityBill(title=${this.title}, billId=${this.billId})"
}
