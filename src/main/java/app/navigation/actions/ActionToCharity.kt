/*
 * Navigation direction to action_to_charity that passes a nullable title under the key "title" and
 * uses only that title for equality and hashing.
 */
package app.navigation.actions

import com.telnorio.ewano.R
import android.os.Bundle
import androidx.navigation.NavDirections

public class ActionToCharity(
  public val title: String?,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_charity

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("title", this.title)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToCharity) return false
    // Two instances with equal titles count as the same direction, including when both titles are
    // null.
    if (this.title != other.title) return false
    return true
  }

  public override fun hashCode(): Int {
    return title?.hashCode() ?: 0
  }

  public override fun toString(): String {
    var result = "ActionToCharity("
    result += "title=$title"
    result += ")"
    return result
  }
}
