/*
 * Builds the navigation request for the operator-bill destination, passing only an optional title,
 * which equals and hashCode both depend on.
 */
package home.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

public class ActionToOperatorBill(public val title: String?) : NavDirections {
  public override val actionId: Int = R.id.action_to_operator_bill

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("title", this.title)
      return result
    }

    public override fun toString(): String = "ActionToOperatorBill(title=$title)"

    /**
     * A null title hashes to 0. Two directions whose titles are both null are equal.
     */
    public override fun hashCode(): Int = title?.hashCode() ?: 0

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToOperatorBill) return false
        if (this.title != other.title) return false
        return true
    }
}
