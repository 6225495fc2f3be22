/*
 * Navigation direction that carries an optional title to the destination registered under
 * action_to_cardBalance; the navigation library reads actionId and arguments, and equality covers
 * only the title.
 */
package app.navigation.actions

import com.telnorio.ewano.R
import android.os.Bundle
import androidx.navigation.NavDirections

public class ActionToCardBalance(
  public val title: String?,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_cardBalance

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("title", this.title)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToCardBalance) return false
    if (this.title != other.title) return false
    return true
  }

  public override fun hashCode(): Int {
    // A null title hashes to 0, so two directions with null titles compare equal and hash alike.
    return title?.hashCode() ?: 0
  }

  public override fun toString(): String {
    var result = "ActionToCardBalance("
    result += "title=$title"
    result += ")"
    return result
  }
}
