/*
 * Navigation direction to action_to_CharityPDPForPayment that takes only a payment model, while
 * its arguments Bundle also carries a charityModel entry that is always null. equals and hashCode
 * use only paymentModel, and toString prints the fixed charityModel=null beside it.
 */
package app.navigation.actions

import com.telnorio.ewano.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import java.io.Serializable

public class ActionToCharityPDPForPayment(
  public val paymentModel: IpgCallBackModel?,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_CharityPDPForPayment

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToCharityPDPForPayment) return false
    if (this.paymentModel != other.paymentModel) return false
    return true
  }

  public override val arguments: Bundle
    @Suppress("CAST_NEVER_SUCCEEDS")
    get() {
      val result = Bundle()
      // The charity entry is stored as Parcelable or Serializable depending on what
      // AllCharitiesEntity implements, but its value is always null. If the class implements
      // neither interface, the key is absent.
      if (Parcelable::class.java.isAssignableFrom(AllCharitiesEntity::class.java)) {
        result.putParcelable("charityModel", null as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(AllCharitiesEntity::class.java)) {
        result.putSerializable("charityModel", null as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
        result.putParcelable("paymentModel", this.paymentModel as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(IpgCallBackModel::class.java)) {
        result.putSerializable("paymentModel", this.paymentModel as Serializable?)
      }
      return result
    }

  public override fun hashCode(): Int {
    var result = 0
    // Starting from 0, 31 * 0 + h leaves just h, the payment model's hash, or 0 when the model is
    // null.
    result = 31 * result + (paymentModel?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    var result = "ActionToCharityPDPForPayment("
    result += "charityModel=null"
    result += ", "
    result += "paymentModel=$paymentModel"
    result += ")"
    return result
  }
}
