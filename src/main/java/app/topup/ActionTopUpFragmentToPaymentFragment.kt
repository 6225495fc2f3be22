/*
 * Describes the navigation action from the top-up screen to the payment screen, packing the
 * payment model and the home-origin flag into a new Bundle on every read of arguments.
 */
package app.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

public data class ActionTopUpFragmentToPaymentFragment(
  public val paymentModel: PaymentModelEntity,
  public val isFromHome: Boolean = false
) : NavDirections {
  public override val actionId: Int =
      com.telnorio.ewano.R.id.action_topUpFragment_to_paymentFragment

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // The payment model is required, so it must be storable: if its class is neither Parcelable
      // nor Serializable, reading arguments throws.
      if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
        result.putParcelable("paymentModel", this.paymentModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
        result.putSerializable("paymentModel", this.paymentModel as Serializable)
      } else {
        throw UnsupportedOperationException("${PaymentModelEntity::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isFromHome", this.isFromHome)
      return result
    }
}
