/*
 * Builds the navigation action from the custom top-up amount screen to the payment screen,
 * carrying one payment model. The navigation controller reads actionId and arguments. The
 * arguments getter packs the model as Parcelable or Serializable, whichever the entity class
 * implements, and always adds isFromHome as false.
 */
package app.topup

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

data class ActionTopUpCustomPDPAmountFragmentToPaymentFragment(
    val paymentModel: PaymentModelEntity
) : NavDirections {
    override val actionId: Int = R.id.action_topUpCustomPDPAmountFragment_to_paymentFragment
    override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a type implementing both is stored with
                // putParcelable. A type implementing neither fails only when arguments is read,
                // not when the action is constructed.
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

    // isFromHome is always false for this action
    override fun hashCode(): Int = paymentModel.hashCode() * 31 + false.hashCode()

    override fun toString(): String =
        "ActionTopUpCustomPDPAmountFragmentToPaymentFragment(paymentModel=$paymentModel, isFromHome=false)"
}
