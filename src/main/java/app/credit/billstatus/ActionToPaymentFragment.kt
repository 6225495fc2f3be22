/*
 * Describes the navigation action to the payment screen, carrying one PaymentModelEntity and an
 * isFromHome flag that is always false. Equality and hashing depend only on paymentModel, since
 * the flag never varies.
 */
package app.credit.billstatus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

public class ActionToPaymentFragment(
  public val paymentModel: PaymentModelEntity,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_payment_fragment

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // The put method is chosen by which interface PaymentModelEntity implements; if it
      // implements neither, UnsupportedOperationException is thrown each time arguments is read,
      // not when the action is built.
      if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
        result.putParcelable("paymentModel", this.paymentModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
        result.putSerializable("paymentModel", this.paymentModel as Serializable)
      } else {
        throw UnsupportedOperationException(PaymentModelEntity::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isFromHome", false)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionToPaymentFragment

    if (paymentModel != other.paymentModel) return false
    return true
  }

  public override fun hashCode(): Int {
    // The constant flag still changes the result, for example 31 times the model hash plus
    // false.hashCode(), which is 1237.
    var result = paymentModel.hashCode()
    result = 31 * result + false.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionToPaymentFragment(paymentModel=${paymentModel}, isFromHome=${false})"
  }
}
