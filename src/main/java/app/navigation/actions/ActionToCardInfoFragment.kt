/*
 * Navigation direction to action_to_cardInfoFragment that carries a title and an optional payment
 * model. The arguments getter builds a new Bundle on each read and chooses how to store the model
 * by which platform interface its class implements. equals, hashCode and toString all cover both
 * fields.
 */
package app.navigation.actions

import com.telnorio.ewano.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

public class ActionToCardInfoFragment(
  public val title: String?,
  public val paymentModel: IpgCallBackModel?,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_cardInfoFragment

  public override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      result.putString("title", this.title)
      // Parcelable is checked first, so a class implementing both interfaces is stored as
      // Parcelable. If it implements neither, the paymentModel key is left out of the Bundle and
      // only the title is passed.
      if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
        result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
        result.putSerializable("paymentModel", this.paymentModel as Serializable?)
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToCardInfoFragment) return false
    if (this.title != other.title) return false
    if (this.paymentModel != other.paymentModel) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = title?.hashCode() ?: 0
    result = 31 * result + (paymentModel?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    var result = "ActionToCardInfoFragment("
    result += "title=$title"
    result += ", "
    result += "paymentModel=$paymentModel"
    result += ")"
    return result
  }
}
