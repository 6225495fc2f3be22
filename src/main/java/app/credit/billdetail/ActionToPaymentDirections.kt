/*
 * Describes navigation to the payment screen carrying one PaymentModelEntity; arguments packs it
 * into a new Bundle on each read, choosing Parcelable or Serializable storage from the entity's
 * class.
 */
package app.credit.billdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

data class ActionToPaymentDirections(
    val paymentModel: PaymentModelEntity,
) : NavDirections {

    override val actionId = R.id.actionToPayment

    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is tested first, so a type implementing both is stored as Parcelable; if
            // it implements neither, the exception is thrown when arguments is read, not at
            // construction.
            when {
                Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java) -> {
                    putParcelable("paymentModel", paymentModel as Parcelable)
                }

                Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java) -> {
                    putSerializable("paymentModel", paymentModel as Serializable)
                }

                else -> {
                    throw UnsupportedOperationException("${PaymentModelEntity::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            // isFromHome is not a parameter and is always false.
            putBoolean("isFromHome", false)
        }

    // Includes the fixed isFromHome flag (false)
    override fun hashCode(): Int = paymentModel.hashCode() * 31 + false.hashCode()

    override fun toString(): String = "ActionToPayment(paymentModel=$paymentModel, isFromHome=false)"
}
