/*
 * Navigation direction to action_to_operatorBill that passes a nullable title; equality, hashing
 * and the text form all depend only on that title.
 */
package app.navigation.actions

import com.telnorio.ewano.R
import android.os.Bundle
import androidx.navigation.NavDirections

public class ActionToOperatorBill(
  public val title: String?,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_operatorBill

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // putString accepts null, so the Bundle built here contains the title key even when no title
      // was given.
      result.putString("title", this.title)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToOperatorBill) return false
    if (this.title != other.title) return false
    return true
  }

  public override fun hashCode(): Int {
    return title?.hashCode() ?: 0
  }

  public override fun toString(): String {
    var result = "ActionToOperatorBill("
    result += "title=$title"
    result += ")"
    return result
  }
}
