/*
 * Navigation direction to action_to_cardTransferFragment that passes one nullable title; equals,
 * hashCode and toString depend on that title alone.
 */
package app.navigation.actions

import com.telnorio.ewano.R
import android.os.Bundle
import androidx.navigation.NavDirections

public class ActionToCardTransferFragment(
  public val title: String?,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_cardTransferFragment

  public override val arguments: Bundle
    get() {
      // Each read of arguments constructs a new Bundle, so a caller changing the returned Bundle
      // does not affect later reads.
      val result = Bundle()
      result.putString("title", this.title)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToCardTransferFragment) return false
    if (this.title != other.title) return false
    return true
  }

  public override fun hashCode(): Int {
    return title?.hashCode() ?: 0
  }

  public override fun toString(): String {
    var result = "ActionToCardTransferFragment("
    result += "title=$title"
    result += ")"
    return result
  }
}
