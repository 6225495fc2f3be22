/*
 * Describes navigation to the payment destination with a single payment model, which
 * ServiceBillLambda builds and passes here. The bundle is built on each access of arguments and
 * stores the model as Parcelable when its class allows, otherwise as Serializable.
 */
package app.bill2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import java.io.Serializable

class ActionToPayment(
    val paymentModel: PaymentModelEntity
) : NavDirections {
    override val actionId: Int get() = R.id.action_to_payment

    override val arguments: Bundle get() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
            putParcelable("paymentModel", paymentModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentModelEntity::class.java)) {
            putSerializable("paymentModel", paymentModel as Serializable)
        } else {
            // Thrown on every read of arguments, not at construction, when the entity class
            // implements neither interface.
            throw UnsupportedOperationException(
                PaymentModelEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        putBoolean("isFromHome", false)
    }

    /**
     * Equality depends only on paymentModel, since isFromHome never varies.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToPayment) return false
        return paymentModel == other.paymentModel
    }

    // isFromHome is always false
    override fun hashCode(): Int = paymentModel.hashCode() * 31 + 1237

    override fun toString(): String = "ActionToPayment(paymentModel=" + paymentModel + ", isFromHome=false)"
}
