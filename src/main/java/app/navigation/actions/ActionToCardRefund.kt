/*
 * Navigation direction to action_to_cardRefund whose only argument is a nullable title, written
 * under the key "title", which the receiving side must read by that same key.
 */
package app.navigation.actions

import com.telnorio.ewano.R
import android.os.Bundle
import androidx.navigation.NavDirections

public class ActionToCardRefund(
  public val title: String?,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_cardRefund

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // A null title is still written, so the key is present with a null value rather than absent.
      result.putString("title", this.title)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToCardRefund) return false
    if (this.title != other.title) return false
    return true
  }

  public override fun hashCode(): Int {
    return title?.hashCode() ?: 0
  }

  public override fun toString(): String {
    var result = "ActionToCardRefund("
    result += "title=$title"
    result += ")"
    return result
  }
}
